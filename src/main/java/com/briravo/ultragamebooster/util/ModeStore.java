/*
 * Stores a mode number under the CURRENT_MODE key in shared preferences. getMode reads it back and
 * returns 0 when nothing was stored.
 */
package com.briravo.ultragamebooster.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class ModeStore {


    private SharedPreferences.Editor editor;
    private SharedPreferences preferences;

    public ModeStore(Context context) {
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
        editor = preferences.edit();
    }

    /**
     * The editor may be shared with other code. In that case the apply() in setMode also commits
     * any edits others have left pending on it.
     */
    public ModeStore(SharedPreferences.Editor editor, SharedPreferences preferences) {
        this.preferences = preferences;
        this.editor = editor;
    }

    public int getMode() {
        return preferences.getInt("CURRENT_MODE", 0);
    }

    public void setMode(int mode) {
        // Only 0, 1 and 2 are written. Any other value leaves the stored mode unchanged, but
        // apply() still runs.
        switch (mode) {
            case 0:
                editor.putInt("CURRENT_MODE", 0);
                break;
            case 1:
                editor.putInt("CURRENT_MODE", 1);
                break;
            case 2:
                editor.putInt("CURRENT_MODE", 2);
                break;
        }
        editor.apply();
    }
}
