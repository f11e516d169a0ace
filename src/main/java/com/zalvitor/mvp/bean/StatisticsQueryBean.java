/*
 * Holds the filters and paging for a statistics query, and it is serializable so it can be passed
 * as one object. Start and end dates both default to the current date when the object is created.
 */
package com.zalvitor.mvp.bean;

import com.zalvitor.utils.DateUtils;

import java.io.Serializable;

public class StatisticsQueryBean implements Serializable {

    //开始日期
    public String startDate = DateUtils.getCurrentDate("yyyy/MM/dd");
    //结束日期
    public String endDate = DateUtils.getCurrentDate("yyyy/MM/dd");
    //产品类型
    public String productType = "";//空字符串
    //状态
    public String statusType = "";
    //开始时间
    public String startTimeFlag = DateUtils.getCurrentDate();
    //结束时间
    public String endTimeFlag = DateUtils.getCurrentDate();
    //页码
    public int page = 1;
    //每页条数
    public int pageSize = 20;
}
