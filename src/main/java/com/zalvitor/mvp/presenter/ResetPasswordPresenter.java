/*
 * Sends the old and new passwords to the task layer as given and reports resetSuccess or
 * ressetFail. The response body is not read, and loading is hidden in onComplete.
 */
package com.zalvitor.mvp.presenter;

import com.zalvitor.mvp.base.BaseStringBean;
import com.zalvitor.mvp.contract.ResetPasswordContract;
import com.zalvitor.net.BaseObserver;

public class ResetPasswordPresenter extends ResetPasswordContract.Presenter {
    @Override
    public void resetPass(String oldPass, String newPass) {
        mView.showLoadding();
        mTask.resetPass(oldPass,newPass,new BaseObserver<BaseStringBean>(compositeDisposable) {
            @Override
            protected void onSuccess(BaseStringBean entity) throws Exception {
                mView.resetSuccess();
            }

            @Override
            protected void onFaild() {
                mView.ressetFail();
            }

            @Override
            public void onComplete() {
                mView.hiddenLoadding();
            }
        });
    }
}
