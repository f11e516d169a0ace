/*
 * Shows a splash screen and, two seconds later, decides from saved preferences whether to sign in
 * automatically. When the auto-login flag is set and both the stored user name and the decrypted
 * password are non-empty, it asks the presenter to log in. The presenter then answers through
 * loginSuccess or loginFaild, which open the home or login screen. In every other case it goes
 * straight to the login screen. Each route finishes this activity, so pressing back does not
 * return to the splash.
 */
package com.zalvitor.mvp.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.zalvitor.common.Constant;
import com.zalvitor.mvp.base.BaseMvpActivity;
import com.zalvitor.mvp.contract.LoginContract;
import com.zalvitor.mvp.presenter.LoginPresenter;
import com.zalvitor.mvp.task.LoginTask;
import com.zalvitor.utils.Encryption;
import com.zalvitor.utils.SharePrefrencesUtil;

import io.reactivex.Observable;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

/**
 * 类描述：启动页
 */
public class SplashUI extends BaseMvpActivity<LoginPresenter, LoginTask> implements LoginContract.View {

    @Override
    protected View getContentView(Bundle savedInstanceState) {

        // Runs the auto-login check two seconds after the view is requested; the subscription is
        // kept with the presenter's, so leaving the splash earlier cancels it.
        mPresenter.compositeDisposable.add(Observable.timer(2, TimeUnit.SECONDS).subscribe(new Consumer<Long>() {
            @Override
            public void accept(@NonNull Long aLong) throws Exception {
                // The password is stored encrypted and is decrypted before the emptiness check, so
                // the check looks at the plain value.
                String password = Encryption.decrypt(SharePrefrencesUtil.getInstance().getString(Constant.KEY_PASSWORD));
                String userName = SharePrefrencesUtil.getInstance().getString(Constant.KEY_USERNAME);
                boolean isAutoLogin = SharePrefrencesUtil.getInstance().getBoolean(Constant.KEY_LOGIN_AUTO);
                // All three conditions must hold. For example, with the flag true but no saved
                // user name, the user is sent to the login screen instead.
                if(isAutoLogin&&!TextUtils.isEmpty(userName)&&!TextUtils.isEmpty(password)){
                    mPresenter.login(userName, password);
                }else {
                    startActivity(new Intent(mContext, LoginUI.class));
                    finish();
                }
            }
        }));
        return null;
    }

    @Override
    protected String getToolBarTitle() {
        return "";
    }

    @Override
    protected boolean showToolbar() {
        // Returns the opposite of the base class's default, so the toolbar setting here is always
        // the inverse of other screens'.
        return !super.showToolbar();
    }

    @Override
    protected boolean isSetupStatusColor() {
        // Inverts the base default in the same way for status-bar coloring.
        return !super.isSetupStatusColor();
    }

    /**
     * Both loading callbacks are empty, so no indicator appears during the automatic login.
     */
    @Override
    public void showLoadding() {

    }

    @Override
    public void hiddenLoadding() {

    }

    @Override
    public void loginSuccess() {
        // Finishing after the start removes the splash from the back stack.
        startActivity(new Intent(mContext, HomeUI.class));
        finish();
    }

    @Override
    public void loginFaild() {
        // A failed automatic login falls back to the manual login screen, the same as when
        // auto-login is off.
        startActivity(new Intent(mContext, LoginUI.class));
        finish();
    }

}
