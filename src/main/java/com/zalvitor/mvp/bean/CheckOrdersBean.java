/*
 * Holds a checked order's source and order identifiers, count, service type, URL, H5-jump flag and
 * contract-rule flag. serviceId defaults to an empty string.
 */
package com.zalvitor.mvp.bean;

import com.zalvitor.mvp.base.BaseBean;

public class CheckOrdersBean extends BaseBean<CheckOrdersBean> {
    public String sourceCode;
    public String orderId;
    public String count;
    public int serviceType;
    public String sourceCustomize;
    public String url;
    public String systemVersion;
    public String isContractRule;
    public int isJumpH5;
    public String serviceId = "";
}
