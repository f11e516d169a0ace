/*
 * Runs settlement searches for the stored shop in two request shapes. startSearch fills a HashMap
 * of strings, including a fixed service name and a fixed status, and passes the map itself to
 * RetrofitManager's post. newSearchOrder builds a JSONObject filtered by date range, settlement
 * status and activity and sends it through the inherited format. Both read the shop id from
 * preferences at call time.
 */
package com.zalvitor.mvp.task;

import com.alibaba.fastjson.JSONObject;
import com.zalvitor.common.Constant;
import com.zalvitor.common.PublicRequestBean;
import com.zalvitor.mvp.bean.StatisticsQueryBean;
import com.zalvitor.mvp.contract.SearchOrderContract;
import com.zalvitor.net.RetrofitManager;
import com.zalvitor.utils.SharePrefrencesUtil;

import io.reactivex.Observer;

import java.util.HashMap;

public class SearchOrderTask extends SearchOrderContract.Task {

    @Override
    public void startSearch(StatisticsQueryBean bean, Observer subscribers) {
        HashMap<String, String> paramsMap = new HashMap<>();
        paramsMap.put("service", "queryAppShopSettlement");
        // Every value in this map is a String, so the numeric fields are turned into text, e.g.
        // page 1 becomes "1".
        paramsMap.put("pageSize", bean.pageSize + "");
        paramsMap.put("page", bean.page + "");
        paramsMap.put("startTime", bean.startDate);
        paramsMap.put("endTime", bean.endDate);
        paramsMap.put("status", "5");

        paramsMap.put("setStatus", bean.statusType + "");//结算状态
        paramsMap.put("code", bean.productType);
        paramsMap.put("shopId", SharePrefrencesUtil.getInstance().getString(Constant.KEY_SHHOP_ID));
        RetrofitManager.getInstance().post(Constant.SEARCH_ORDER_URL, paramsMap, subscribers);
    }

    @Override
    public void newSearchOrder(PublicRequestBean bean, Observer subscribers) {
        JSONObject paramsMap = new JSONObject();
        paramsMap.put("startTime", bean.startDate);
        paramsMap.put("endTime", bean.endDate);
        // statusType goes in without conversion here, unlike in startSearch, so it keeps its own
        // JSON type.
        paramsMap.put("setStatus", bean.statusType);//结算状态
        paramsMap.put("activityId", bean.activityId);
        paramsMap.put("activityItemId", bean.activityItemId);
        paramsMap.put("shopId", SharePrefrencesUtil.getInstance().getString(Constant.KEY_SHHOP_ID));
        RetrofitManager.getInstance().post(Constant.NEW_SEARCH_ORDER_URL, format(paramsMap), subscribers);
    }

}
