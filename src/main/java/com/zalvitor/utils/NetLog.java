/*
 * Debug logging that falls back to the NetLog tag for a null or empty tag and logs a null message
 * as "null".
 */
package com.zalvitor.utils;

import android.util.Log;

/**
 * 类描述：网络日志
 */
public class NetLog {
    private static final String TAG = "NetLog";

    public static void d(String msg) {
        d(TAG, msg);
    }

    public static void d(String tag, String msg) {
        Log.d(tag == null || tag.isEmpty() ? TAG : tag, String.valueOf(msg));
    }
}
