/*
 * Runs the same OrderStatisticsContract query as OrderStatisticsPresenter, but parses into
 * ActivityListBean2 and passes its data to queryActivityListSuccess2. There is no onFaild
 * override, so the view gets no failure callback. Loading is hidden in onComplete.
 */
package com.zalvitor.mvp.presenter;

import com.zalvitor.mvp.bean.ActivityListBean2;
import com.zalvitor.mvp.contract.OrderStatisticsContract;
import com.zalvitor.net.BaseObserver;

public class OrderStatisticsPresenter2 extends OrderStatisticsContract.Presenter {
    @Override
    public void queryActivityList() {
        mView.showLoadding();
        mTask.queryActivityList(new BaseObserver<ActivityListBean2>(compositeDisposable) {
            @Override
            protected void onSuccess(ActivityListBean2 result) throws Exception {
                mView.queryActivityListSuccess2(result.data);
            }

            @Override
            public void onComplete() {
                mView.hiddenLoadding();
            }
        });
    }
}
