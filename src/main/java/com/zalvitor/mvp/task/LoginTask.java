/*
 * Sends the login request. userName and password are put into a JSON object, converted with the
 * inherited format method and posted to Constant.LOGIN_URL. RetrofitManager.post passes the result
 * to the observer on the main thread.
 */
package com.zalvitor.mvp.task;

import com.alibaba.fastjson.JSONObject;
import com.zalvitor.common.Constant;
import com.zalvitor.mvp.contract.LoginContract;
import com.zalvitor.net.RetrofitManager;

import io.reactivex.Observer;

public class LoginTask extends LoginContract.Task {

    @Override
    public void login(String userName, String password, Observer observer) {
        JSONObject json = new JSONObject();
        json.put("userName", userName);
        json.put("password", password);
        RetrofitManager.getInstance().post(Constant.LOGIN_URL, format(json), observer);
    }
}
