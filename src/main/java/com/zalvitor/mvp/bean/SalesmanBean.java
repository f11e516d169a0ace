/*
 * Holds a salesman's image, name and phone number, delivered as a list.
 */
package com.zalvitor.mvp.bean;

import com.zalvitor.mvp.base.BaseBean;

import java.util.List;

public class SalesmanBean extends BaseBean<List<SalesmanBean>> {
    public String img;
    public String name;
    public String tel;
}
