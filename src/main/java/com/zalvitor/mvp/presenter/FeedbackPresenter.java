/*
 * Submits feedback text and reports only success or failure to the view; the response body is not
 * read. Loading is shown before the request and hidden in onComplete.
 */
package com.zalvitor.mvp.presenter;

import com.zalvitor.mvp.base.BaseStringBean;
import com.zalvitor.mvp.contract.FeedbackContract;
import com.zalvitor.net.BaseObserver;

public class FeedbackPresenter extends FeedbackContract.Presenter {
    @Override
    public void submitFeedBack(String content) {
        mView.showLoadding();
        mTask.submitFeedBack(content,new BaseObserver<BaseStringBean>(compositeDisposable) {
            @Override
            protected void onSuccess(BaseStringBean entity) throws Exception {
                mView.feedBackSuccess();
            }
            @Override
            protected void onFaild() {
                mView.feedBackFail();
            }
            @Override
            public void onComplete() {
                mView.hiddenLoadding();
            }
        });
    }

}
