/*
 * Stores the Application in a static field during onCreate so getInstance can return it. isLogin
 * is a static flag held only in memory.
 */
package com.zalvitor.mvp.base;

import android.app.Application;

/**
 * 类描述：应用入口，保存应用实例和登录状态
 */
public class BaseApplication extends Application {
    private static BaseApplication instance;
    public static boolean isLogin;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public static BaseApplication getInstance() {
        return instance;
    }
}
