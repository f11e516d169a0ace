/*
 * Requests the activity list for the shop whose id is stored in SharePrefrencesUtil; the id is
 * read at call time, put under shopId, and the body is posted to the activity-list URL.
 */
package com.zalvitor.mvp.task;

import com.alibaba.fastjson.JSONObject;
import com.zalvitor.common.Constant;
import com.zalvitor.mvp.contract.OrderStatisticsContract;
import com.zalvitor.net.RetrofitManager;
import com.zalvitor.utils.SharePrefrencesUtil;

import io.reactivex.Observer;

public class OrderStatisticsTask extends OrderStatisticsContract.Task {

    @Override
    public void queryActivityList(Observer subscribers) {
        JSONObject shopOrderBody = new JSONObject();
        shopOrderBody.put("shopId", SharePrefrencesUtil.getInstance().getString(Constant.KEY_SHHOP_ID));
        RetrofitManager.getInstance().post(Constant.ACTIVITYS_LIST_URL, format(shopOrderBody), subscribers);
    }
}
