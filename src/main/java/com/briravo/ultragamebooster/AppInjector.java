package com.briravo.ultragamebooster;

import android.content.SharedPreferences;

/**
 * Assigns App's injected fields directly, so preferences and editor must stay non-private.
 */
public final class AppInjector implements dagger.MembersInjector<App> {
    /**
     * Intentionally empty; DaggerAppComponent calls the static setters directly.
     */
    @Override
    public void injectMembers(App instance) {
        // Fields are set through the static inject methods.
    }

    public static void injectPreferences(App app, SharedPreferences sharedPreferences) {
        app.preferences = sharedPreferences;
    }

    public static void injectEditor(App app, SharedPreferences.Editor editor) {
        app.editor = editor;
    }

}
