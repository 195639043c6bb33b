package com.briravo.ultragamebooster;

import android.content.SharedPreferences;

/**
 * Assigns App's injected fields directly, so preferences and editor must stay non-private.
 */
public final class AppInjector implements b.b_2<App> {

    public static void injectPreferences(App app, SharedPreferences sharedPreferences) {
        app.preferences = sharedPreferences;
    }

    public static void injectEditor(App app, SharedPreferences.Editor editor) {
        app.editor = editor;
    }

}
