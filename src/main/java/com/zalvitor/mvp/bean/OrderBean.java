/*
 * Describes one order row with customer, activity, timing and source fields. orderStatus is a
 * byte, and activityName, id and orderId default to empty strings rather than null.
 */
package com.zalvitor.mvp.bean;

import com.zalvitor.mvp.base.BaseBean;

import java.util.List;

public class OrderBean extends BaseBean<List<OrderBean>> {

    public String userName;
    public String date;
    public String activityName = "";
    public String endTime;
    public String appointmentData;
    public String activityLogo;
    public String id ="";
    public String tel;
    public String orderId = "";
    public String sourceName;
    public String imgicon;
    public byte orderStatus;
}
