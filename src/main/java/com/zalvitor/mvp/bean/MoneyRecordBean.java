/*
 * Describes one money record as strings: payment date, shop and clerk contacts, bank, card holder,
 * card number and amount. Records come as a list.
 */
package com.zalvitor.mvp.bean;

import com.zalvitor.mvp.base.BaseBean;

import java.util.List;

public class MoneyRecordBean extends BaseBean<List<MoneyRecordBean>> {

    public String id;
    public String payDate;
    public String shopName;
    public String shopTel;
    public String clerk;
    public String clerkTel;
    public String bank;
    public String cardUser;
    public String creditCard;
    public String amount;

}
