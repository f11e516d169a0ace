/*
 * Requests the activity list through the task layer with an ActivityListBean observer. It shows
 * the loading indicator before the call and hides it from onComplete.
 */
package com.zalvitor.mvp.presenter;

import com.zalvitor.mvp.bean.ActivityListBean;
import com.zalvitor.mvp.contract.OrderStatisticsContract;
import com.zalvitor.net.BaseObserver;

public class OrderStatisticsPresenter extends OrderStatisticsContract.Presenter {
    @Override
    public void queryActivityList() {
        mView.showLoadding();
        mTask.queryActivityList(new BaseObserver<ActivityListBean>(compositeDisposable) {
            @Override
            protected void onSuccess(ActivityListBean json) throws Exception {
            }

            @Override
            protected void onFaild() {
            }
            @Override
            public void onComplete() {
                mView.hiddenLoadding();
            }
        });
    }

}
