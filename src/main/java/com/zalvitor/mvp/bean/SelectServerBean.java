/*
 * Carries an id, a balance string and an order id.
 */
package com.zalvitor.mvp.bean;

import com.zalvitor.mvp.base.BaseBean;

public class SelectServerBean extends BaseBean<SelectServerBean> {
    public String id;
    public String balance;
    public String orderId;
}
