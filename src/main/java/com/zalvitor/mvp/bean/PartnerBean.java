/*
 * Describes one partner source: name, logo, URL, id and code, delivered as a list.
 */
package com.zalvitor.mvp.bean;

import com.zalvitor.mvp.base.BaseBean;

import java.util.List;

public class PartnerBean extends BaseBean<List<PartnerBean>> {
    public String sourceName;
    public String sourcelogo;
    public String sourceUrl;
    public String sourceId;
    public String sourceCode;
}
