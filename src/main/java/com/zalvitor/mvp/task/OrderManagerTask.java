/*
 * Loads one page of the shop's orders for a date, posting shopId, queryDate, page and pageSize
 * from the bean to the home-order URL.
 */
package com.zalvitor.mvp.task;

import com.alibaba.fastjson.JSONObject;
import com.zalvitor.common.Constant;
import com.zalvitor.common.PublicRequestBean;
import com.zalvitor.mvp.contract.OrderManagerContract;
import com.zalvitor.net.RetrofitManager;

import io.reactivex.Observer;

public class OrderManagerTask extends OrderManagerContract.Task {

    @Override
    public void queryOrder(PublicRequestBean bean, Observer subscribers) {
        JSONObject shopOrderBody = new JSONObject();
        shopOrderBody.put("shopId", bean.shopId);
        shopOrderBody.put("queryDate", bean.querydate);
        // page is sent as text, e.g. 3 becomes "3"; pageSize is passed through unchanged.
        shopOrderBody.put("page", bean.page + "");
        shopOrderBody.put("pageSize", bean.pageSize);
        RetrofitManager.getInstance().post(Constant.HOME_ORDER_URL, format(shopOrderBody), subscribers);
    }

}
