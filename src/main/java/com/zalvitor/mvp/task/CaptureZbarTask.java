package com.zalvitor.mvp.task;

import com.alibaba.fastjson.JSONObject;
import com.zalvitor.mvp.bean.CheckOrdersBean;
import com.zalvitor.mvp.contract.CaptureZbarContract;
import com.zalvitor.net.ApiServer;
import com.zalvitor.net.RetrofitManager;
import com.zalvitor.utils.SharePrefrencesUtil;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class CaptureZbarTask extends CaptureZbarContract.Task {

    @Override
    public void verifyOrder(String orderId, Observer subscribers) {
        JSONObject json = new JSONObject();
        json.put("orderId", orderId);
        json.put("shopCode", SharePrefrencesUtil.getInstance().getString("shop_code"));
        RetrofitManager.getInstance().getRetrofit().newBuilder().baseUrl("http://203.0.113.10:8227/fc-web-api/").build().create(ApiServer.class)
                .post("transaction/checkOrder.jhtm", format(json))
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscribers);
    }

    @Override
    public void useOrder(CheckOrdersBean bean, Observer subscribers) {
        JSONObject json = new JSONObject();
        json.put("orderId", bean.orderId);
        json.put("serviceId", bean.serviceId);
        json.put("shopCode", SharePrefrencesUtil.getInstance().getString("shop_code"));
        json.put("systemVersion", bean.systemVersion);
        json.put("isJumpH5", bean.isJumpH5);
        json.put("sourceCustomize", bean.sourceCustomize);
        json.put("isContractRule", bean.isContractRule);
        json.put("sourceCode", bean.sourceCode);
        json.put("url", bean.url);
        json.put("serviceType", bean.serviceType);
        RetrofitManager.getInstance().getRetrofit().newBuilder().baseUrl("http://203.0.113.10:8227/fc-web-api/").build().create(ApiServer.class).post("transaction/useOrder.jhtm", format(json))
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscribers);
    }

    @Override
    public void queryBJNCsource(CheckOrdersBean bean, Observer subscribers) {
        JSONObject paramsMap = new JSONObject();
        paramsMap.put("userName", bean.orderId);
        paramsMap.put("shopId", SharePrefrencesUtil.getInstance().getString("shop_id"));
        RetrofitManager.getInstance().post("querySourceActivity", format(paramsMap), subscribers);
    }
}
