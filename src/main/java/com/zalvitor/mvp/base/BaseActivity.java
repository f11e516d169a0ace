/*
 * Base activity that runs one setup sequence in onCreate: it stores itself as mContext, builds a
 * single Loadding dialog, tints the status bar where supported, then calls the subclass's setView
 * and only after that initDatas. onResume and onPause report to MobclickAgent, and onDestroy
 * dismisses the dialog. showDialog and hiddenDialog are the guarded ways to use the dialog, and
 * both do nothing while loaddingEnable is false, which list screens use during refresh and paging.
 */
package com.zalvitor.mvp.base;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.Window;
import android.view.WindowManager;

import com.zalvitor.R;
import com.zalvitor.dialog.Loadding;
import com.readystatesoftware.systembartint.SystemBarTintManager;
import com.umeng.analytics.MobclickAgent;

public abstract class BaseActivity extends AppCompatActivity {
    /**
     * Set to this activity in onCreate before the dialog is built, so the dialog and subclasses
     * share it as their Context.
     */
    protected Context mContext;
    protected Loadding mProgressDialog;

    /**
     * When false, showDialog and hiddenDialog do nothing; list subclasses clear it for refresh and
     * load-more and set it again on completion.
     */
    protected boolean loaddingEnable = true;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        mProgressDialog = new Loadding(mContext);
        setupStatusColor();
        // setView must run before initDatas so the views exist when data loading starts.
        setView(savedInstanceState);
        initDatas();
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        // Dismissed whether or not the activity is finishing, so its window does not leak.
        mProgressDialog.dismiss();
        super.onDestroy();
    }

    protected void setupStatusColor() {
        // Only API 19 and 20 get the translucent status flag plus a SystemBarTintManager tint;
        // other versions keep the default bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP && isSetupStatusColor()) {
            Window win = getWindow();
            WindowManager.LayoutParams winParams = win.getAttributes();
            final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
            winParams.flags |= bits;
            win.setAttributes(winParams);
            SystemBarTintManager tintManager = new SystemBarTintManager(this);
            tintManager.setStatusBarTintEnabled(true);
            tintManager.setNavigationBarTintEnabled(true);
            tintManager.setStatusBarTintResource(R.color.colorPrimary);//通知栏所需颜色
        }
    }

    /**
     * Subclasses return false to keep the plain status bar on KitKat.
     */
    protected boolean isSetupStatusColor() {
        return true;
    }

    protected void initDatas() {
    }

    protected abstract void setView(Bundle savedInstanceState);

    protected void showDialog() {
        if (loaddingEnable) {
            // Skips showing when the activity is finishing or the dialog is already visible, so
            // repeated calls do not stack windows.
            if (mProgressDialog != null && !this.isFinishing() && !mProgressDialog.isShowing() && mProgressDialog.getContext() != null) {

                mProgressDialog.show();
            }

        }
    }

    protected void hiddenDialog() {
        if (loaddingEnable) {
            if (mProgressDialog != null && !this.isFinishing() && mProgressDialog.isShowing() && mProgressDialog.getContext() != null)
                mProgressDialog.dismiss();
        }

    }
}
