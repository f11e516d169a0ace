/*
 * Searches orders with the given parameters and passes the result list to querySuccess. There is
 * no onFaild override, so failures reach the view only as loading being hidden in onComplete.
 */
package com.zalvitor.mvp.presenter;

import com.zalvitor.common.PublicRequestBean;
import com.zalvitor.mvp.bean.SearchOrderBean;
import com.zalvitor.mvp.contract.SearchOrderContract;
import com.zalvitor.net.BaseObserver;

public class SearchOrderPresenter extends SearchOrderContract.Presenter {
    @Override
    public void startSearchOrder(PublicRequestBean params) {
        mView.showLoadding();
        mTask.newSearchOrder(params,new BaseObserver<SearchOrderBean>(compositeDisposable) {
            @Override
            protected void onSuccess(SearchOrderBean entity) throws Exception {
                // randomBackgrounDrawable() runs on the bean before its data reaches the view.
                entity.randomBackgrounDrawable();
                mView.querySuccess(entity.data);
            }

            @Override
            public void onComplete() {
                // Keeps BaseObserver's own completion handling before loading is hidden.
                super.onComplete();
                mView.hiddenLoadding();
            }
        });
    }
}
