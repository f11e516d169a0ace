/*
 * Clears the logged-in state: the in-memory flag, the stored shop id, and the stored alias flag
 * keyed by that id.
 */
package com.zalvitor.mvp.help;

import com.zalvitor.common.Constant;
import com.zalvitor.mvp.base.BaseApplication;
import com.zalvitor.utils.SharePrefrencesUtil;

public class LogoutAction {
    public static void logout() {
        BaseApplication.isLogin = false;
        // The id must be read before it is cleared, because the alias key built below needs the
        // old value.
        String user_id = SharePrefrencesUtil.getInstance()
                .getString(Constant.KEY_SHHOP_ID);
        SharePrefrencesUtil.getInstance().putString(Constant.KEY_SHHOP_ID, "");
        SharePrefrencesUtil.getInstance().putBoolean(Constant.KEY_JPUSH_ALIAS + user_id, false);
    }
}
