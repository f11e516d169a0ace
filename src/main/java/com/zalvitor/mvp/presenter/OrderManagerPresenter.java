/*
 * Queries the order list with the given parameters, sending the data to querySuccess or signalling
 * queryFail. onComplete hides loading and then calls queryComplete so the view can end its refresh
 * state.
 */
package com.zalvitor.mvp.presenter;

import com.zalvitor.common.PublicRequestBean;
import com.zalvitor.mvp.bean.OrderBean;
import com.zalvitor.mvp.contract.OrderManagerContract;
import com.zalvitor.net.BaseObserver;

public class OrderManagerPresenter extends OrderManagerContract.Presenter {
    @Override
    public void queryOrder(PublicRequestBean params) {
        mView.showLoadding();
        mTask.queryOrder(params,new BaseObserver<OrderBean>(compositeDisposable) {
            @Override
            protected void onSuccess(OrderBean entity) throws Exception {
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
