/*
 * Fetches one page of salesmen for the stored shop by posting page, pageSize and userId to the
 * salesman endpoint, with results going to the caller's observer.
 */
package com.zalvitor.mvp.task;

import com.alibaba.fastjson.JSONObject;
import com.zalvitor.common.Constant;
import com.zalvitor.common.PublicRequestBean;
import com.zalvitor.mvp.contract.HomeContract;
import com.zalvitor.net.RetrofitManager;
import com.zalvitor.utils.SharePrefrencesUtil;

import io.reactivex.Observer;

public class HomeTask extends HomeContract.Task {

    @Override
    public void querySalesman(PublicRequestBean bean, Observer subscribers) {
        JSONObject param = new JSONObject();
        param.put("pageSize", bean.pageSize);
        // page is sent as text, e.g. 2 becomes "2", while pageSize keeps the bean's own type.
        param.put("page", bean.page + "");
        param.put("userId", SharePrefrencesUtil.getInstance().getString(Constant.KEY_SHHOP_ID));
        RetrofitManager.getInstance().post(Constant.SALESMAN_URL, format(param), subscribers);
    }
}
