/*
 * Checks runtime permissions, requests only the missing ones, and shows one toast if any answer
 * comes back denied.
 */
package com.zalvitor.utils;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * 类描述：运行时权限的检查和申请
 */
public class PermissionUtils {

    public boolean checkPermissionEnable(Activity activity, String permission) {
        return ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * 只申请尚未授予的权限
     */
    public void grantedPermission(Activity activity, String[] permissions, int requestCode) {
        // When every permission is already granted no request is made, so no result callback
        // follows.
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (!checkPermissionEnable(activity, permission)) {
                denied.add(permission);
            }
        }
        if (!denied.isEmpty()) {
            ActivityCompat.requestPermissions(activity, denied.toArray(new String[denied.size()]), requestCode);
        }
    }

    public void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        // Stops at the first denial so at most one toast shows; an empty result array, as from an
        // interrupted request, shows none.
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                ToastUtils.showMsg("部分权限未开启，相关功能可能无法使用");
                return;
            }
        }
    }

    public static class PermissionConfig {
        /**
         * Camera, phone and external storage, for passing to grantedPermission.
         */
        public static final String[] ALL = {
                Manifest.permission.CAMERA,
                Manifest.permission.CALL_PHONE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        };
    }
}
