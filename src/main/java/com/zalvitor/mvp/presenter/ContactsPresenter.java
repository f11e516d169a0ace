/*
 * Loads contacts for the view. It shows loading, requests with the given parameters, then hands
 * the data list to querySuccess or signals queryFail. In onComplete it hides loading, then calls
 * queryComplete.
 */
package com.zalvitor.mvp.presenter;

import com.zalvitor.common.PublicRequestBean;
import com.zalvitor.mvp.bean.SalesmanBean;
import com.zalvitor.mvp.contract.ContactsContract;
import com.zalvitor.net.BaseObserver;

public class ContactsPresenter extends ContactsContract.Presenter {

    @Override
    public void queryContacts(PublicRequestBean params) {
        mView.showLoadding();
        mTask.queryContacts(params,new BaseObserver<SalesmanBean>(compositeDisposable) {
            @Override
            protected void onSuccess(SalesmanBean entity) throws Exception {
                mView.querySuccess(entity.data);
            }

            @Override
            protected void onFaild() {
                mView.queryFail();
            }

            @Override
            public void onComplete() {
                mView.hiddenLoadding();
                mView.queryComplete();
            }
        });
    }
}
