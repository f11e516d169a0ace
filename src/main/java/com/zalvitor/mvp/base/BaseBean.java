/*
 * Response envelope: resultCode decides success, resultDesc is the message toasted on error, and
 * data is the typed payload.
 */
package com.zalvitor.mvp.base;

import com.zalvitor.utils.ToastUtils;

import java.io.Serializable;
import java.util.Collection;

public class BaseBean<D> implements Serializable {

    public String resultCode;
    public String resultDesc;
    public D data;

    /**
     * 数据返回码
     *
     * @return
     */
    public boolean isSuccess() {
        // Exact, case-sensitive match; a null resultCode gives false.
        return "SUCCESS".equals(resultCode);
    }

    /**
     * 提示错误信息
     */
    public void showErrorMsg() {
        ToastUtils.showMsg(resultDesc);
    }

    /**
     * 数据判空
     */
    public boolean isDataEmpty() {
        // Null data is empty, a Collection is empty at size 0, and any other non-null value, such
        // as an empty String, counts as present.
        if (data != null) {
            if (data instanceof Collection) {
                Collection collection = (Collection) data;
                return collection == null || collection.size() <= 0;
            }
        } else {
            return true;
        }
        return false;
    }
}
