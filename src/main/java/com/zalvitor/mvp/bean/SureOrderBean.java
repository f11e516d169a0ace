/*
 * Holds an order's id, flag and company code for confirmation.
 */
package com.zalvitor.mvp.bean;

import com.zalvitor.mvp.base.BaseBean;

public class SureOrderBean extends BaseBean<SureOrderBean> {
    public String id;
    public byte flag = -1;
    public String company = "";
    /**
     * True for company CMBCAPP or BJSJZ, for any company starting with BJNJAPP, or for flag 0. The
     * defaults give false.
     */
    public boolean isJSYC(){
        return company.equals("CMBCAPP") || company.equals("BJSJZ") || company.startsWith("BJNJAPP") || flag == 0;
    }
}
