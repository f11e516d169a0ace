/*
 * Changes the user's password. click validates the three fields and calls the presenter.
 * resetSuccess then blanks the stored password and, after a one-second delay, sends the user to
 * HomeUI with the logout flag set.
 */
package com.zalvitor.mvp.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalvitor.R;
import com.zalvitor.common.Constant;
import com.zalvitor.mvp.base.BaseMvpActivity;
import com.zalvitor.mvp.contract.ResetPasswordContract;
import com.zalvitor.mvp.presenter.ResetPasswordPresenter;
import com.zalvitor.mvp.task.ResetPasswordTask;
import com.zalvitor.utils.EditUtils;
import com.zalvitor.utils.SharePrefrencesUtil;
import com.zalvitor.utils.ToastUtils;

public class ResetPasswordUI extends BaseMvpActivity<ResetPasswordPresenter, ResetPasswordTask> implements ResetPasswordContract.View {

    @BindView(R.id.edt_old_pass)
    EditText mEdtOldPass;
    @BindView(R.id.edt_new_pass)
    EditText mEdtNewPass;
    @BindView(R.id.edt_surenew_pass)
    EditText mEdtSurenewPass;

    @Override
    protected String getToolBarTitle() {
        return "重置密码";
    }

    @Override
    protected View getContentView(Bundle savedInstanceState) {
        View parent = getLayoutId(R.layout.activity_reset_password);
        ButterKnife.bind(this, parent);
        return parent;
    }

    @OnClick({R.id.btn_ok})
    public void click(View view) {
        String oldPass = EditUtils.getEditTextContent(mEdtOldPass);
        String newPass = EditUtils.getEditTextContent(mEdtNewPass);
        String surenewPass = EditUtils.getEditTextContent(mEdtSurenewPass);
        // The checks run in order and only the first failure is shown; the presenter is called
        // only when all of them pass. Example: a new password of five characters typed the same in
        // both fields passes the match test but fails the length test, since 5 < 6.
        if (TextUtils.isEmpty(oldPass)) {
            ToastUtils.showMsg("请输入旧密码");
        } else if (TextUtils.isEmpty(newPass)) {
            ToastUtils.showMsg("请输入新密码");
        } else if (TextUtils.isEmpty(surenewPass)) {
            ToastUtils.showMsg("请再次输入新密码");
        } else if (!newPass.equals(surenewPass)) {
            ToastUtils.showMsg("两次输入密码不一致");
        } else if (newPass.length() < 6) {
            ToastUtils.showMsg("新密码长度不能小于6位");
        } else {
            mPresenter.resetPass(oldPass, newPass);
        }
    }

    @Override
    public void resetSuccess() {
        ToastUtils.showMsg("密码修改成功，请重新登录");
        // 1000 ms after the toast, the stored password is set to an empty string and HomeUI opens
        // with KEY_LOGIN_OUT set to true.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                SharePrefrencesUtil.getInstance().putString(Constant.KEY_PASSWORD, "");
                Intent intent = new Intent(mContext, HomeUI.class);
                intent.putExtra(Constant.KEY_LOGIN_OUT, true);
                startActivity(intent);
            }
        },1000);
    }

    /**
     * Left empty, so a failed reset leaves the screen and its fields as they are.
     */
    @Override
    public void ressetFail() {

    }
}
