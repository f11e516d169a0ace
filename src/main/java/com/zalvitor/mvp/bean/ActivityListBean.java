/*
 * Holds one activity's fields as strings, such as name, item, type detail, size, begin and end
 * times, prices, sell limit, image, service details, and the enabled and hide flags.
 */
package com.zalvitor.mvp.bean;

import com.zalvitor.mvp.base.BaseBean;

import java.util.List;

/**
 * Its BaseBean type argument is a list of this same class, as with the other list beans here.
 */
public class ActivityListBean extends BaseBean<List<ActivityListBean>> {

    public String activityName;
    public String activityid;
    public String activityItem;
    public String activityItemName;
    public String activityTypeDetailName;
    public String activityTypeDetail;
    public String activitySize;
    public String endTime;
    public String price;
    public String shopPrice;
    public String vipPrice;
    public String enabled;
    public String maxSell;
    public String imagePath;
    public String serviceDesc;
    public String serviceArea;
    public String note;
    public String beginTime;
    public String hide;
}
