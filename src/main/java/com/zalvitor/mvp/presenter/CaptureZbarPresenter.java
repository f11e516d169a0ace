/*
 * Drives the order-scanning screen: it verifies an order, marks it used, and queries related
 * source data. Each call shows the loading indicator, calls the task layer, and routes the outcome
 * to a success or failure callback on the view. Each subscription is added to compositeDisposable.
 * verifyOrder and queryBJNCsource use BaseObserver, while useOrder parses a raw JSON string
 * itself.
 */
package com.zalvitor.mvp.presenter;

import com.zalvitor.mvp.bean.BJYCsourceBean;
import com.zalvitor.mvp.bean.CheckOrdersBean;
import com.zalvitor.mvp.contract.CaptureZbarContract;
import com.zalvitor.net.BaseObserver;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import org.json.JSONException;
import org.json.JSONObject;

public class CaptureZbarPresenter extends CaptureZbarContract.Presenter {
    @Override
    public void verifyOrder(String orderid) {
        mView.showLoadding();
        mTask.verifyOrder(orderid,new BaseObserver<CheckOrdersBean>(compositeDisposable) {

            @Override
            protected void onSuccess(CheckOrdersBean result) throws Exception {
                // Only the data field of the response is handed to the view.
                mView.verifyOrderSuccess(result.data);
            }

            @Override
            protected void onFaild() {
                mView.verifyOrderFail();
            }

            @Override
            public void onComplete() {
                mView.hiddenLoadding();
            }
        });
    }

    @Override
    public void useOrder(CheckOrdersBean orderVO) {
        mView.showLoadding();
        // A plain Observer is used here, so subscription tracking, error handling and JSON parsing
        // are all done by hand.
        mTask.useOrder(orderVO,new Observer<String >() {
            @Override
            public void onError(Throwable e) {
                // In RxJava onComplete does not follow onError, so the loading indicator must be
                // hidden here as well.
                e.printStackTrace();
                mView.useOrderFail();
                mView.hiddenLoadding();
            }

            @Override
            public void onNext(String s) {
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    // Success requires resultCode to equal SUCCESS exactly. A missing orderVO
                    // object makes getJSONObject throw JSONException, which ends in useOrderFail.
                    if("SUCCESS".equals(jsonObject.optString("resultCode"))){
                        String orderId = jsonObject.getJSONObject("orderVO").optString("orderId");
                        mView.useOrderSuccess(orderId);
                    } else {
                        mView.useOrderFail();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    mView.useOrderFail();
                }
            }

            @Override
            public void onComplete() {
                mView.hiddenLoadding();
            }

            @Override
            public void onSubscribe(Disposable d) {
                // Adding the disposable lets compositeDisposable cancel this request along with
                // the presenter's others.
                compositeDisposable.add(d);
            }
        });

    }

    @Override
    public void queryBJNCsource(CheckOrdersBean orderVO) {
        mView.showLoadding();
        mTask.queryBJNCsource(orderVO,new BaseObserver<BJYCsourceBean>(compositeDisposable) {
            @Override
            protected void onSuccess(BJYCsourceBean result) throws Exception {
                // group() runs on the bean before the view receives it.
                result.group();
                mView.queryBJYCsourceSuccess(result);
            }

            @Override
            protected void onFaild() {
                mView.queryBJYCsourcefaild();
            }
            @Override
            public void onComplete() {
                mView.hiddenLoadding();
            }
        });
    }

}
