/*
 * Carries a login result: user name and id, shop code, phone, logo and code picture.
 */
package com.zalvitor.mvp.bean;

import com.zalvitor.mvp.base.BaseBean;

public class LoginBean extends BaseBean<LoginBean>{
    public String userName;
    public String shopCode;
    public String userId;
    public String logo;
    public String phone;
    public String codePic;

}
