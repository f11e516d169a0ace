/*
 * Login screen that restores saved credentials, validates input and passes the username and
 * password to the presenter. On success it writes the remember and auto-login flags, the username
 * and the encrypted password to shared preferences and opens HomeUI; on the next launch
 * getContentView reads those same keys back. The two checkboxes are linked so that auto-login
 * always implies remember. Permission results are forwarded to the PermissionUtils created during
 * content setup.
 */
package com.zalvitor.mvp.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatCheckBox;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalvitor.R;
import com.zalvitor.common.Constant;
import com.zalvitor.mvp.base.BaseMvpActivity;
import com.zalvitor.mvp.contract.LoginContract;
import com.zalvitor.mvp.presenter.LoginPresenter;
import com.zalvitor.mvp.task.LoginTask;
import com.zalvitor.utils.EditUtils;
import com.zalvitor.utils.Encryption;
import com.zalvitor.utils.PermissionUtils;
import com.zalvitor.utils.SharePrefrencesUtil;
import com.zalvitor.utils.ToastUtils;

public class LoginUI extends BaseMvpActivity<LoginPresenter, LoginTask> implements LoginContract.View  {

    @BindView(R.id.username)
    EditText mUsername;
    @BindView(R.id.password)
    EditText mPassword;
    @BindView(R.id.checkbox_remember)
    AppCompatCheckBox mCheckboxRemember;
    @BindView(R.id.checkbox_autoLogin)
    AppCompatCheckBox mCheckboxAutoLogin;
    @BindView(R.id.btn_login)
    AppCompatButton mBtnLogin;

    /**
     * Created in getContentView; onRequestPermissionsResult relies on it being set by the time a
     * result arrives.
     */
    PermissionUtils permissionUtils;
    @Override
    protected View getContentView(Bundle savedInstanceState) {
        View view = getLayoutId(R.layout.activity_login);
        ButterKnife.bind(this,view);
        permissionUtils = new PermissionUtils();
        permissionUtils.grantedPermission(this, PermissionUtils.PermissionConfig.ALL,
                116);
        mUsername.setText(SharePrefrencesUtil.getInstance().getString(Constant.KEY_USERNAME));
        // Restoring happens before the listeners below are attached, so these setChecked calls do
        // not trigger the checkbox coupling.
        if(SharePrefrencesUtil.getInstance().getBoolean(Constant.KEY_LOGIN_AUTO)){
            mPassword.setText(Encryption
                    .decrypt(SharePrefrencesUtil.getInstance().getString(Constant.KEY_PASSWORD)));
            mCheckboxRemember.setChecked(true);
            mCheckboxAutoLogin.setChecked(true);
        }
        // Both stored flags read the same encrypted password, so with both true it is decrypted
        // and set twice with the same result.
        if(SharePrefrencesUtil.getInstance().getBoolean(Constant.KEY_LOGIN_REMEBER)){
            mPassword.setText(Encryption
                    .decrypt(SharePrefrencesUtil.getInstance().getString(Constant.KEY_PASSWORD)));
            mCheckboxRemember.setChecked(true);
        }
        mCheckboxAutoLogin.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checking auto-login checks remember too, and unchecking it also unchecks
                // remember.
                mCheckboxRemember.setChecked(isChecked);
            }
        });
        mCheckboxRemember.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Reverses an attempt to uncheck remember while auto-login is on, so remember
                // stays checked for as long as auto-login is.
                if(!isChecked && mCheckboxAutoLogin.isChecked()){
                    mCheckboxRemember.setChecked(true);
                }
            }
        });
        return view;
    }

    @Override
    protected String getToolBarTitle() {
        return "";
    }

    @Override
    protected boolean showToolbar() {
        // Inverts whatever the base class returns by default.
        return !super.showToolbar();
    }

    @Override
    public void loginSuccess() {
        SharePrefrencesUtil.getInstance().putBoolean(Constant.KEY_LOGIN_REMEBER, mCheckboxRemember.isChecked());
        SharePrefrencesUtil.getInstance().putBoolean(Constant.KEY_LOGIN_AUTO, mCheckboxAutoLogin.isChecked());
        SharePrefrencesUtil.getInstance().putString(Constant.KEY_USERNAME, EditUtils.getEditTextContent(mUsername));
        // The password is stored only when remember is checked (auto-login checks it too);
        // otherwise an earlier stored one is cleared.
        SharePrefrencesUtil.getInstance().putString(Constant.KEY_PASSWORD, mCheckboxRemember.isChecked() ? Encryption
                .encrypt(EditUtils.getEditTextContent(mPassword)) : "");
        // Calling finish after starting HomeUI removes the login screen from the back stack, so
        // Back does not return to it.
        Intent intent = new Intent(mContext,HomeUI.class);
        startActivity(intent);
        finish();
    }

    @Override
    public void loginFaild() {

    }
    @OnClick(R.id.btn_login)
    public void onClick() {
        // Checks run in order and stop at the first empty field, showing one toast; the presenter
        // is called only when both fields pass.
        if(EditUtils.isEmpty(mUsername)){
            ToastUtils.showMsg("账号不能为空");
        }else  if(EditUtils.isEmpty(mPassword)){
            ToastUtils.showMsg("密码不能为空");
        }else{
            String username = EditUtils.getEditTextContent(mUsername);
            String password = EditUtils.getEditTextContent(mPassword);
            mPresenter.login(username,password);
        }


    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Base handling runs first, then the same result is forwarded to the helper that made the
        // request.
        permissionUtils.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }
}
