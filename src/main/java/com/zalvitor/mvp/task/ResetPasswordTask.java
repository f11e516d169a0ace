/*
 * Changes the shop's password by posting the old and new passwords, each passed through
 * MD5.encodeString with UTF-8, plus the stored shop id, to the reset-password URL.
 */
package com.zalvitor.mvp.task;

import com.alibaba.fastjson.JSONObject;
import com.zalvitor.common.Constant;
import com.zalvitor.mvp.contract.ResetPasswordContract;
import com.zalvitor.net.RetrofitManager;
import com.zalvitor.utils.MD5;
import com.zalvitor.utils.SharePrefrencesUtil;

import io.reactivex.Observer;

public class ResetPasswordTask extends ResetPasswordContract.Task {

    @Override
    public void resetPass(String oldPass, String newPass, Observer subscribers) {
        JSONObject json = new JSONObject();
        // Only the encoded forms are put in the body; the raw strings passed in are not.
        json.put("password", MD5.encodeString(oldPass, "UTF-8"));
        json.put("newPassword", MD5.encodeString(newPass, "UTF-8"));
        json.put("shopId", SharePrefrencesUtil.getInstance().getString(Constant.KEY_SHHOP_ID));
        RetrofitManager.getInstance().post(Constant.RESET_PASS_URL, format(json), subscribers);
    }
}
