/*
 * Default query parameters for shop requests, filled per instance: the stored shop id, paging
 * values and today's date in the date fields.
 */
package com.zalvitor.common;

import com.zalvitor.utils.DateUtils;
import com.zalvitor.utils.SharePrefrencesUtil;

import java.io.Serializable;

public class PublicRequestBean implements Serializable {

    /**
     * Read when each instance is constructed, so a later change to the stored shop id only affects
     * new instances.
     */
    public String shopId = SharePrefrencesUtil.getInstance().getString(Constant.KEY_SHHOP_ID);
    public int orderType = 5;
    public String querydate = "";
    public int page = 1;
    public String pageSize = "10";
    public String startDate = DateUtils.getCurrentDate("yyyy/MM/dd");
    public String endDate = DateUtils.getCurrentDate("yyyy/MM/dd");
    public String productType = "";
    public int position;
    /**
     * 购买时间
     */
    public String startTimeFlag = DateUtils.getCurrentDate();
    public String endTimeFlag = DateUtils.getCurrentDate();
    /**
     * 订单状态
     */
    public String statusType = "";
    /**
     * 活动id
     */
    public String activityId = "";
    /**
     * 活动票种id
     */
    public String activityItemId = "";

}
