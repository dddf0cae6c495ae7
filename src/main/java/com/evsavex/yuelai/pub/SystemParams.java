package com.evsavex.yuelai.pub;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Values kept across launches (login state, cached area data, search history) in SharedPreferences.
 */
public class SystemParams {

    private static final String NAME = "system_params";

    private static SystemParams instance;

    private SystemParams() {
    }

    public static synchronized SystemParams getInstance() {
        if (instance == null) {
            instance = new SystemParams();
        }
        return instance;
    }

    // Looked up on every call, so the preferences always belong to the running application.
    private SharedPreferences sp() {
        return MyApplication.getInstance().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    /**
     * An unset key reads as -1, so USER_ID < 0 means nobody is logged in.
     */
    public int getInt(String key) {
        return sp().getInt(key, -1);
    }

    public void setInt(String key, int value) {
        sp().edit().putInt(key, value).apply();
    }

    // An unset key reads as ""
    public String getString(String key) {
        return sp().getString(key, "");
    }

    // A null value removes the key
    public void setString(String key, String value) {
        sp().edit().putString(key, value).apply();
    }
}
