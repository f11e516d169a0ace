/*
 * Shows a short toast through the application context, so no activity is needed.
 */
package com.zalvitor.utils;

import android.widget.Toast;

import com.zalvitor.mvp.base.BaseApplication;

public class ToastUtils {

    public static void showMsg(String msg) {
        Toast.makeText(BaseApplication.getInstance(), msg, Toast.LENGTH_SHORT).show();
    }
}
