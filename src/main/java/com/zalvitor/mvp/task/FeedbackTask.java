/*
 * Submits feedback text under suggestion together with the stored shop id under shopId; the body
 * built by the inherited format is posted to the feedback URL, and the caller's observer receives
 * the result.
 */
package com.zalvitor.mvp.task;

import com.alibaba.fastjson.JSONObject;
import com.zalvitor.common.Constant;
import com.zalvitor.mvp.contract.FeedbackContract;
import com.zalvitor.net.RetrofitManager;
import com.zalvitor.utils.SharePrefrencesUtil;

import io.reactivex.Observer;

public class FeedbackTask extends FeedbackContract.Task {

    @Override
    public void submitFeedBack(String content, Observer subscribers) {
        JSONObject paramsMap = new JSONObject();
        paramsMap.put("suggestion", content);
        paramsMap.put("shopId", SharePrefrencesUtil.getInstance().getString(Constant.KEY_SHHOP_ID));
        RetrofitManager.getInstance().post(Constant.FEDDBACK_URL, format(paramsMap), subscribers);
    }
}
