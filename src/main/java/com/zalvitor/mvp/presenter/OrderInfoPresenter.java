/*
 * Loads one order's details. The OrderBean itself is the request parameter, and the response data
 * goes to querySuccess or the failure to queryFail. Loading is hidden in onComplete; unlike the
 * list presenters, no queryComplete call follows.
 */
package com.zalvitor.mvp.presenter;

import com.zalvitor.mvp.bean.OrderBean;
import com.zalvitor.mvp.bean.OrderInfoBean;
import com.zalvitor.mvp.contract.OrderInfoContract;
import com.zalvitor.net.BaseObserver;

public class OrderInfoPresenter extends OrderInfoContract.Presenter {
    @Override
    public void queryOrderInfo(OrderBean params) {
        mView.showLoadding();
        mTask.queryOrderInfo(params,new BaseObserver<OrderInfoBean>(compositeDisposable) {
            @Override
            protected void onSuccess(OrderInfoBean entity) throws Exception {
                mView.querySuccess(entity.data);
            }

            @Override
            protected void onFaild() {
                mView.queryFail();
            }

            @Override
            public void onComplete() {
                mView.hiddenLoadding();
            }
        });
    }
}
