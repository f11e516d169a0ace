/*
 * Stand-in for the push service's Android SDK (no registry here serves it): only the members the
 * app calls. Not the real SDK; it keeps the alias and answers at once.
 */
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {

    public static final String ACTION_MESSAGE_RECEIVED = "cn.jpush.android.intent.MESSAGE_RECEIVED";

    private static String alias;

    /**
     * Keeps the alias and answers the callback with code 0 (success).
     */
    public static void setAlias(Context context, String alias, TagAliasCallback callback) {
        JPushInterface.alias = alias;
        if (callback != null) {
            callback.gotResult(0, alias, null);
        }
    }
}
