/*
 * Gives one shared instance that reads and writes string and boolean values in a private
 * preferences file, returning "" or false for missing keys.
 */
package com.zalvitor.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.zalvitor.mvp.base.BaseApplication;

/**
 * 类描述：应用的 SharedPreferences 读写
 */
public class SharePrefrencesUtil {
    private static final String NAME = "zalvitor_config";
    private static final SharePrefrencesUtil INSTANCE = new SharePrefrencesUtil();

    private SharePrefrencesUtil() {
    }

    public static SharePrefrencesUtil getInstance() {
        return INSTANCE;
    }

    // Read from the current application each time, so it always matches the running app.
    private SharedPreferences sp() {
        return BaseApplication.getInstance().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public String getString(String key) {
        return sp().getString(key, "");
    }

    public void putString(String key, String value) {
        // apply() updates the in-memory values at once and writes to disk in the background, so a
        // read right after sees the new value.
        sp().edit().putString(key, value).apply();
    }

    public boolean getBoolean(String key) {
        return sp().getBoolean(key, false);
    }

    public void putBoolean(String key, boolean value) {
        sp().edit().putBoolean(key, value).apply();
    }
}
