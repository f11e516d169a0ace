/*
 * Loads money records with the given parameters and passes the data to querySuccess, or signals
 * queryFail. Loading is shown before the request. onComplete hides it and then calls
 * queryComplete, in that order.
 */
package com.zalvitor.mvp.presenter;

import com.zalvitor.common.PublicRequestBean;
import com.zalvitor.mvp.bean.MoneyRecordBean;
import com.zalvitor.mvp.contract.MoneyRecordContract;
import com.zalvitor.net.BaseObserver;

public class MoneyRecordPresenter extends MoneyRecordContract.Presenter {
    @Override
    public void queryMoneyRecord(PublicRequestBean params) {
        mView.showLoadding();
        mTask.queryMoneyRecord(params,new BaseObserver<MoneyRecordBean>(compositeDisposable) {
            @Override
            protected void onSuccess(MoneyRecordBean entity) throws Exception {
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
