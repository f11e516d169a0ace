/*
 * Shared string constants: two server base addresses, names of stored values, relative endpoint
 * names and absolute web page addresses.
 */
package com.zalvitor.common;

public interface Constant {

    String Base_Url = "http://" + com.zalvitor.BuildConfig.HTTP_URL + "/fc-web-merchant/";
    String ORDERS_BASE_URL = "http://" + com.zalvitor.BuildConfig.ORDER_URL + "/fc-web-api/";

    /**
     * Names under which values are stored; KEY_SHHOP_ID is the key PublicRequestBean uses to read
     * the shop id.
     */
    String PARAMS_KEY = "private_params_key";
    String KEY_LOGIN_REMEBER = "rememberPassword";
    String KEY_LOGIN_AUTO = "autoLogin";
    String KEY_USERNAME = "username";
    String KEY_PASSWORD = "password";
    String KEY_LOGIN_OUT = "loginOut";
    String KEY_SHHOP_ID = "shop_id";
    String KEY_USERBEAN = "userBean";
    String KEY_SHOP_CODE = "shop_code";
    String KEY_JPUSH_ALIAS = "jpush_alias";
    String KEY_SALES_PHONE = "sales_phone";
    String NOTIFY_SYSTEM_MSG = "notify_system_msg";

    /**
     * 登录注册
     */
    String LOGIN_URL = "login";
    String RESET_PASS_URL = "updatePwd";
    /**
     * 提审
     */
    String DADI_H5_URL = "http://www.95590.cn/ebiz/view/onlinePartnerMobile/opmBaseInfo.jsp?utm_source=shcl";
    /**
     * These are complete absolute addresses used as they stand, unlike the short endpoint names,
     * which carry no host.
     */
    String YGBX_H5_URL = "http://mchanxian.sinosig.com/car/baseInformation/baseInformation.jsp?agentCode=YOUR_AGENT_CODE&accountType=5";
    String TPYBX_H5_URL = "http://m.ecpic.com.cn/mobilecar/sales/businessCollect/quickQuote?sourceType=FA&otherSource=4019&channel=01&isShow=1";
    /**
     * 首页接口
     */
    String HOME_ORDER_URL = "getOrderList";
    /**
     * 订单查询
     */
    String SEARCH_ORDER_URL = "getOrderStatistics";
    /**
     * Same value as SEARCH_ORDER_URL, so both constants reach the same endpoint.
     */
    String NEW_SEARCH_ORDER_URL = "getOrderStatistics";
    String ORDER_INFO_URL = "getOrderDetail";
    /**
     * 合作方信息
     */
    String PARTNER_URL = "getSourceList";

    /**
     * 门店销售员
     */
    String SALESMAN_URL = "getExpandUserList";

    /**
     * 收益结算记录
     */
    String MONEY_RECORD_URL = "getSettleList";

    /**
     * 系统消息
     */
    String SYSTEM_MSG_URL = "shopMessageList";

    /**
     * 核销订单
     */
    String USE_ORDERS = "transaction/useOrder.jhtm";
    /**
     * Unlike the other endpoint names, the two order paths include a directory and a .jhtm suffix.
     */
    String VERIFY_ORDERS = "transaction/checkOrder.jhtm";

    /**
     * app更新
     */
    String CHECK_APP_URL = "versionCheck";
    /**
     * 旧活动
     */
    String BJYC_SOURCE_URL = "querySourceActivity";
    /**
     * 活动
     */
    String ACTIVITYS_LIST_URL = "getShopService";

    /**
     * 反馈
     */
    String FEDDBACK_URL = "suggest";
    /**
     * 分享
     */
    String SAVE_PARAMS = "save_pararms";
}
