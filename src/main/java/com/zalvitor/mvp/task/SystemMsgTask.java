/*
 * Fetches one page of system messages for the shop given in the bean, posting page as text,
 * pageSize and shopId to the system-message URL, with results sent to the caller's observer.
 */
package com.zalvitor.mvp.task;

import com.alibaba.fastjson.JSONObject;
import com.zalvitor.common.Constant;
import com.zalvitor.common.PublicRequestBean;
import com.zalvitor.mvp.contract.SystemMsgContract;
import com.zalvitor.net.RetrofitManager;

import io.reactivex.Observer;

public class SystemMsgTask extends SystemMsgContract.Task {

    @Override
    public void querySystemMsg(PublicRequestBean bean, Observer subscribers) {
        JSONObject paramsMap = new JSONObject();
        paramsMap.put("page", bean.page + "");
        paramsMap.put("pageSize", bean.pageSize);
        paramsMap.put("shopId", bean.shopId);
        RetrofitManager.getInstance().post(Constant.SYSTEM_MSG_URL, format(paramsMap), subscribers);
    }
}
