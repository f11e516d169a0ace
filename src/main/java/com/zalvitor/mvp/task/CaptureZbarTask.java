/*
 * Sends scanned-order requests for the current shop: verifying an order, redeeming it, and
 * querying a source record. verifyOrder and useOrder each derive a one-off Retrofit from the
 * shared instance with the orders base URL and set the RxJava threading themselves, while
 * queryBJNCsource goes through RetrofitManager's post. Every method reads its shop value from
 * SharePrefrencesUtil at call time, so the value stored at that moment is the one sent.
 */
package com.zalvitor.mvp.task;

import com.alibaba.fastjson.JSONObject;
import com.zalvitor.common.Constant;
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
        json.put("shopCode", SharePrefrencesUtil.getInstance().getString(Constant.KEY_SHOP_CODE));
        // newBuilder copies the shared Retrofit's setup and swaps only the base URL, so the shared
        // instance keeps its own URL. The request runs on an io thread and results arrive on the
        // Android main thread, so the observer may update views directly.
        RetrofitManager.getInstance().getRetrofit().newBuilder().baseUrl(Constant.ORDERS_BASE_URL).build().create(ApiServer.class)
                .post(Constant.VERIFY_ORDERS, format(json))
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscribers);
    }

    @Override
    public void useOrder(CheckOrdersBean bean, Observer subscribers) {
        // The body takes nine fields from the bean plus shopCode read from preferences, and is
        // posted with the same threading as verifyOrder.
        JSONObject json = new JSONObject();
        json.put("orderId", bean.orderId);
        json.put("serviceId", bean.serviceId);
        json.put("shopCode", SharePrefrencesUtil.getInstance().getString(Constant.KEY_SHOP_CODE));
        json.put("systemVersion", bean.systemVersion);
        json.put("isJumpH5", bean.isJumpH5);
        json.put("sourceCustomize", bean.sourceCustomize);
        json.put("isContractRule", bean.isContractRule);
        json.put("sourceCode", bean.sourceCode);
        json.put("url", bean.url);
        json.put("serviceType", bean.serviceType);
        RetrofitManager.getInstance().getRetrofit().newBuilder().baseUrl(Constant.ORDERS_BASE_URL).build().create(ApiServer.class).post(Constant.USE_ORDERS, format(json))
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscribers);
    }

    @Override
    public void queryBJNCsource(CheckOrdersBean bean, Observer subscribers) {
        JSONObject paramsMap = new JSONObject();
        // The bean's orderId is sent under the userName key, paired with the stored shop id.
        paramsMap.put("userName", bean.orderId);
        paramsMap.put("shopId", SharePrefrencesUtil.getInstance().getString(Constant.KEY_SHHOP_ID));
        RetrofitManager.getInstance().post(Constant.BJYC_SOURCE_URL, format(paramsMap), subscribers);
    }
}
