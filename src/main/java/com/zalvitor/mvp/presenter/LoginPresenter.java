/*
 * Logs in through the task layer. On success it records the session in memory and in shared
 * preferences, then tells the view.
 */
package com.zalvitor.mvp.presenter;

import com.alibaba.fastjson.JSON;
import com.zalvitor.common.Constant;
import com.zalvitor.mvp.base.BaseApplication;
import com.zalvitor.mvp.bean.LoginBean;
import com.zalvitor.mvp.contract.LoginContract;
import com.zalvitor.net.BaseObserver;
import com.zalvitor.utils.MD5;
import com.zalvitor.utils.SharePrefrencesUtil;

public class LoginPresenter extends LoginContract.Presenter {

    @Override
    public void login(String username, String password) {
        mView.showLoadding();
        // The password reaches the task layer only after MD5.encodeString with UTF-8.
        mTask.login(username, MD5.encodeString(password,"UTF-8"), new BaseObserver<LoginBean>(compositeDisposable) {
            @Override
            protected void onSuccess(LoginBean result) throws Exception {
                BaseApplication.isLogin = true;
                SharePrefrencesUtil.getInstance().putString(Constant.KEY_USERBEAN, JSON.toJSONString(result.data));
                // The user id is stored under the shop-id key, which LogoutAction reads and clears
                // on logout.
                SharePrefrencesUtil.getInstance().putString(Constant.KEY_SHHOP_ID, result.data.userId);
                SharePrefrencesUtil.getInstance().putString(Constant.KEY_SHOP_CODE, result.data.shopCode);
                // Loading is hidden in onSuccess and onFaild rather than in onComplete.
                mView.hiddenLoadding();
                mView.loginSuccess();
            }

            @Override
            protected void onFaild() {
                // Keeps BaseObserver's own failure handling before the view is told.
                super.onFaild();
                mView.hiddenLoadding();
                mView.loginFaild();
            }
        });
    }
}
