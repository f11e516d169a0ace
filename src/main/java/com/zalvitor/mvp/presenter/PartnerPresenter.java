/*
 * Queries partners with the given parameters, passing the data to querySuccess or signalling
 * queryFail. onComplete hides loading and then calls queryComplete, so the view's completion step
 * runs after the request finishes either way.
 */
package com.zalvitor.mvp.presenter;

import com.zalvitor.common.PublicRequestBean;
import com.zalvitor.mvp.bean.PartnerBean;
import com.zalvitor.mvp.contract.PartnetContract;
import com.zalvitor.net.BaseObserver;

public class PartnerPresenter extends PartnetContract.Presenter {
    @Override
    public void queryPartner(PublicRequestBean params) {
        mView.showLoadding();
        mTask.queryPartner(params,new BaseObserver<PartnerBean>(compositeDisposable) {
            @Override
            protected void onSuccess(PartnerBean entity) throws Exception {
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
