/*
 * Fetches salesman data for the home view, with no loading indicator and no failure callback.
 */
package com.zalvitor.mvp.presenter;

import com.zalvitor.common.PublicRequestBean;
import com.zalvitor.mvp.bean.SalesmanBean;
import com.zalvitor.mvp.contract.HomeContract;
import com.zalvitor.net.BaseObserver;

public class HomePresenter extends HomeContract.Presenter {
    @Override
    public void querySalesman(PublicRequestBean params) {
        mTask.querySalesman(params,new BaseObserver<SalesmanBean>(compositeDisposable) {
            @Override
            protected void onSuccess(SalesmanBean entity) throws Exception {
                // Only the first entry reaches the view, and an empty result leaves the view
                // untouched.
                if (!entity.isDataEmpty()) mView.querySuccess(entity.data.get(0));
            }
        });
    }
}
