/*
 * Fetches one page of partners: the bean's shopId is sent as userId, with page as text and
 * pageSize unchanged, to the partner URL, and the caller's observer receives the response.
 */
package com.zalvitor.mvp.task;

import com.alibaba.fastjson.JSONObject;
import com.zalvitor.common.Constant;
import com.zalvitor.common.PublicRequestBean;
import com.zalvitor.mvp.contract.PartnetContract;
import com.zalvitor.net.RetrofitManager;

import io.reactivex.Observer;

public class PartnerTask extends PartnetContract.Task {

    @Override
    public void queryPartner(PublicRequestBean bean, Observer subscribers) {
        JSONObject partner = new JSONObject();
        partner.put("userId", bean.shopId);
        partner.put("page", bean.page + "");
        partner.put("pageSize", bean.pageSize);
        RetrofitManager.getInstance().post(Constant.PARTNER_URL, format(partner), subscribers);
    }
}
