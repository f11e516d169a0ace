/*
 * Stand-in for the analytics SDK, whose served artifacts don't run on this host: only the members
 * the app calls, and they record nothing.
 */
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }
}
