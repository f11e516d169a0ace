/*
 * Posts a contacts query for the stored shop: the shop id kept in SharePrefrencesUtil is sent
 * under userId to the same salesman endpoint that HomeTask uses, and the response goes to the
 * given observer.
 */
package com.zalvitor.mvp.task;

import com.alibaba.fastjson.JSONObject;
import com.zalvitor.common.Constant;
import com.zalvitor.common.PublicRequestBean;
import com.zalvitor.mvp.contract.ContactsContract;
import com.zalvitor.net.RetrofitManager;
import com.zalvitor.utils.SharePrefrencesUtil;

import io.reactivex.Observer;

public class ContactsTask extends ContactsContract.Task {

    @Override
    public void queryContacts(PublicRequestBean bean, Observer subscribers) {
        JSONObject json = new JSONObject();
        json.put("userId", SharePrefrencesUtil.getInstance().getString(Constant.KEY_SHHOP_ID));
        RetrofitManager.getInstance().post(Constant.SALESMAN_URL, format(json), subscribers);
    }
}
