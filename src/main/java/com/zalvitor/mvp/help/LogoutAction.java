package com.zalvitor.mvp.help;

import com.zalvitor.mvp.base.BaseApplication;
import com.zalvitor.utils.SharePrefrencesUtil;

public class LogoutAction {
    public static void logout() {
        BaseApplication.isLogin = false;
        String user_id = SharePrefrencesUtil.getInstance()
                .getString("shop_id");
        SharePrefrencesUtil.getInstance().putString("shop_id", "");
        SharePrefrencesUtil.getInstance().putBoolean("jpush_alias" + user_id, false);
    }
}
