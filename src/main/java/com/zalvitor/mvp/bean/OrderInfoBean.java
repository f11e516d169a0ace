/*
 * Holds one order's details and judges, from flag and status, whether it is a selected car or
 * still usable. Both flag and status default to -1, which neither check accepts.
 */
package com.zalvitor.mvp.bean;

import com.zalvitor.mvp.base.BaseBean;
import com.zalvitor.utils.ToastUtils;

public class OrderInfoBean extends BaseBean<OrderInfoBean> {

    public String batchId;
    public String source;
    public String orderT;
    public String useTime;
    public String itemName;
    public String activityName;
    public String price;
    public String vipPrice;
    public byte flag = -1;
    public String relaMerchant;
    public String relaMerchant_tel;
    public String scheduleStarttime; //预约时间
    public byte status = -1;
    public String userName;
    public String telphone;
    public String createTime;
    public String endTime;
    public String startTime;
    public String orderType;
    public String imgicon;
    public String remark;
    public String sourceName = "";//空串
    public String orderId;


    /**
     * True only when flag is 0, so the default -1 gives false.
     */
    public boolean isSlectedCar() {
        return flag == 0;
    }

    /**
     * Statuses 1, 2 and 3 return true without a message. Statuses 4 to 7 each show their own toast
     * (appointment rejected, already consumed, expired, cancelled) and return false. Any other
     * value, including the default -1, asks for the correct QR code and returns false. So every
     * call on an unusable order shows a message.
     */
    public boolean isEffective() {
        boolean isA = true;
        if (status != 1 && status != 3 && status != 2) {
            if (status == 4) {
                ToastUtils.showMsg("该预约已被拒绝");
                isA = false;
            } else if (status == 5) {
                ToastUtils.showMsg("该订单已消费");
                isA = false;
            } else if (status == 6) {
                ToastUtils.showMsg("该订单已失效");
                isA = false;
            } else if (status == 7)  {
                ToastUtils.showMsg("该订单已取消");
                isA = false;
            }else {
                isA = false;
                ToastUtils.showMsg("请扫描正确的二维码");
            }
        }
        return isA;
    }
}
