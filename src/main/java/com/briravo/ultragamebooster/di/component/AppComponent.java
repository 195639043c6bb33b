/*
 * Declares what the component offers: injecting into App, plus getters for the context, the
 * EventBus, the shared preferences and their editor.
 */
package com.briravo.ultragamebooster.di.component;

import android.content.Context;
import android.content.SharedPreferences;

import com.briravo.ultragamebooster.App;
import com.briravo.ultragamebooster.util.EventBus;

public interface AppComponent {
    void inject(App app);

    Context getContext();

    EventBus getCache();

    SharedPreferences getPreferences();

    SharedPreferences.Editor getEditor();
}
