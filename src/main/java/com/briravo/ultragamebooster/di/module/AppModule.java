/*
 * Supplies the component's values: the App it holds, that App's default shared preferences, an
 * editor on given preferences, a new EventBus on each call, and the application context. The
 * factory classes call these methods, and the component caches the results.
 */
package com.briravo.ultragamebooster.di.module;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.briravo.ultragamebooster.App;
import com.briravo.ultragamebooster.util.EventBus;

public class AppModule {

    private App app;

    public AppModule(App app) {
        this.app = app;
    }

    SharedPreferences providePreferences(App app){
        return PreferenceManager.getDefaultSharedPreferences(app);
    }

    App provideApp(){
        return app;
    }

    EventBus provideCache() {
        return new EventBus();
    }

    SharedPreferences.Editor provideEditor(SharedPreferences preferences){
        return preferences.edit();
    }

    Context provideContext(){
        return app.getApplicationContext();
    }
}
