/*
 * Queries one page of money records for a given date, posting the bean's shopId as userId along
 * with date, page and pageSize to the money-record endpoint.
 */
package com.zalvitor.mvp.task;

import com.alibaba.fastjson.JSONObject;
import com.zalvitor.common.Constant;
import com.zalvitor.common.PublicRequestBean;
import com.zalvitor.mvp.contract.MoneyRecordContract;
import com.zalvitor.net.RetrofitManager;

import io.reactivex.Observer;

public class MoneyRecordTask extends MoneyRecordContract.Task {

    @Override
    public void queryMoneyRecord(PublicRequestBean bean, Observer subscribers) {
        JSONObject querySetP = new JSONObject();
        // Unlike the tasks that read preferences, this id comes from the bean, so the caller must
        // fill shopId before calling.
        querySetP.put("userId", bean.shopId);
        querySetP.put("date", bean.querydate);
        querySetP.put("page", bean.page + "");
        querySetP.put("pageSize", bean.pageSize);

        RetrofitManager.getInstance().post(Constant.MONEY_RECORD_URL, format(querySetP), subscribers);
    }
}
