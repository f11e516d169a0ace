/*
 * Stand-in for the push service's Android SDK (no registry here serves it): the callback that
 * setAlias answers.
 */
package cn.jpush.android.api;

import java.util.Set;

public interface TagAliasCallback {

    void gotResult(int code, String alias, Set<String> tags);
}
