/*
 * Builds signed request parameters for subclasses. format adds sourceType, appId and a
 * yyyyMMddHHmmss timestamp to the JSON, signs it, and returns a map holding the app version and
 * the signed JSON string under "json".
 */
package com.zalvitor.mvp.base;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.zalvitor.utils.AppUtils;
import com.zalvitor.utils.MD5Utils;
import com.zalvitor.utils.NetLog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

public abstract class BaseTask {
    private static final String APP_VERSION_NAME = AppUtils.getAppVersionName(BaseApplication.getInstance());
    private static final SimpleDateFormat sf = new SimpleDateFormat("yyyyMMddHHmmss");
    private final String MD5_KEY = "SIGN_KEY_PLACEHOLDER";

    /**
     * json处理
     *
     * @param obj
     * @return
     */
    public HashMap<String, String> format(JSONObject obj) {
        HashMap<String, String> params = new HashMap<>();
        params.put("version", APP_VERSION_NAME);
        obj.put("sourceType", "1");
        obj.put("appId", "102");
        obj.put("timestamp", sf.format(Calendar.getInstance().getTime()));
        // Signing runs after every put, so the timestamp and ids are covered by the sign.
        startSign(obj);
        String json = obj.toJSONString();
        params.put("json", json);
        return params;
    }


    private void startSign(JSONObject json) {
        ArrayList<String> list = new ArrayList<>();
        StringBuilder sb = new StringBuilder();
        Set<String> keys = json.keySet();
        Iterator<String> iter = keys.iterator();
        while (iter.hasNext()) {
            String key = iter.next();
            Object value = json.get(key);
            // String and Integer values enter as key=value& when non-empty, empty ones are left
            // out, and any other value type is written with MD5_KEY in place of its value.
            if (value instanceof String || value instanceof Integer) {
                String valueStr = String.valueOf(value);
                if (!TextUtils.isEmpty(valueStr)) {
                    list.add(key + "=" + valueStr + "&");
                }
            } else {
                list.add(key + "=" + MD5_KEY + "&");
            }
        }
        // Sorted case-insensitively, e.g. "appId=102&" before "sourceType=1&" before
        // "timestamp=...&"; then "key=" plus MD5_KEY is appended and the whole string is hashed by
        // MD5Utils.md5 into the sign field.
        Collections.sort(list, String.CASE_INSENSITIVE_ORDER);
        for (int i = 0; i < list.size(); i++) {
            sb.append(list.get(i));
        }

        String result = sb.toString();
        result += "key=" + MD5_KEY;
        result = MD5Utils.md5(result);
        NetLog.d("签名后 result = " + result);
        json.put("sign", result);
    }
}
