/*
 * Models activity items, each with a nested list of activities, for a picker. Both the item and
 * its nested DataBean supply their name as picker text, so either level can be shown as picker
 * rows.
 */
package com.zalvitor.mvp.bean;

import com.zalvitor.mvp.base.BaseBean;
import com.zalvitor.pickerview.model.IPickerViewData;

import java.io.Serializable;
import java.util.List;

public class ActivityListBean2 extends BaseBean<List<ActivityListBean2>> implements IPickerViewData {

    public String imagePath;
    public String activityItemName;
    public String activityItemCode;
    /**
     * activityItemId and DataBean.activityId default to an empty string rather than null.
     */
    public String activityItemId = "";
    public List<DataBean> activityList;

    @Override
    public String getPickerViewText() {
        return activityItemName;
    }

    public static class DataBean implements Serializable, IPickerViewData {
        public String activityId = "";
        public String activityName;
        public String activityCode;
        public String imagePath;

        @Override
        public String getPickerViewText() {
            return activityName;
        }
    }
}
