/*
 * Describes one system message: title, content, shop, creation and update times, push id, push
 * result code and description, and source. Messages come as a list.
 */
package com.zalvitor.mvp.bean;

import com.zalvitor.mvp.base.BaseBean;

import java.util.List;

public class SystemMsgBean extends BaseBean<List<SystemMsgBean>> {
    public String messageTitle;//标题
    public String messageContent;//数据
    public String id;
    public String shopName;
    public String createTime; //创建时间
    public String updateTime; //更新时间
    public String pushId;
    public String sourceName;
    public String pushResultDesc;
    public String pushResultCode;
    public String shopSerialnum;
    public String source;
}
