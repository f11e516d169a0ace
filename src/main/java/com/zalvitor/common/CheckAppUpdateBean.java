/*
 * Update-check reply fields; CheckAppUpdate reads them from the nested data object.
 */
package com.zalvitor.common;

import com.zalvitor.mvp.base.BaseBean;

public class CheckAppUpdateBean extends BaseBean<CheckAppUpdateBean> {

    public boolean flag;
    public String result;
    public String path;
    public String versionNo;

}
