/*
 * Fetches details for one order: only the bean's orderId goes into the body, which is posted to
 * the order-info URL, and the response is delivered to the caller's observer.
 */
package com.zalvitor.mvp.task;

import com.alibaba.fastjson.JSONObject;
import com.zalvitor.common.Constant;
import com.zalvitor.mvp.bean.OrderBean;
import com.zalvitor.mvp.contract.OrderInfoContract;
import com.zalvitor.net.RetrofitManager;

import io.reactivex.Observer;

public class OrderInfoTask extends OrderInfoContract.Task {

    @Override
    public void queryOrderInfo(OrderBean bean, Observer subscribers) {
        JSONObject shopOrderBody = new JSONObject();
        shopOrderBody.put("orderId", bean.orderId);
        RetrofitManager.getInstance().post(Constant.ORDER_INFO_URL, format(shopOrderBody), subscribers);
    }
}
