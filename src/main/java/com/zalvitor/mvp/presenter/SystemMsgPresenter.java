/*
 * Loads system messages with the given parameters, sending the data to querySuccess or signalling
 * queryFail. onComplete hides loading and then calls queryComplete, matching the other list
 * presenters.
 */
package com.zalvitor.mvp.presenter;

import com.zalvitor.common.PublicRequestBean;
import com.zalvitor.mvp.bean.SystemMsgBean;
import com.zalvitor.mvp.contract.SystemMsgContract;
import com.zalvitor.net.BaseObserver;

public class SystemMsgPresenter extends SystemMsgContract.Presenter {
    @Override
    public void querySystemMsg(PublicRequestBean params) {
        mView.showLoadding();
        mTask.querySystemMsg(params,new BaseObserver<SystemMsgBean>(compositeDisposable) {
           @Override
           protected void onSuccess(SystemMsgBean entity) throws Exception {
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
