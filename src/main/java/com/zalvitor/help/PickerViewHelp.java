package com.zalvitor.help;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;

import com.zalvitor.R;
import com.zalvitor.mvp.bean.ActivityListBean2;
import com.zalvitor.pickerview.OptionsPickerView;
import com.zalvitor.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds the two-level activity picker data, each with an "all" entry, and shows the picker.
 */
public class PickerViewHelp {

    private Activity activity;

    public PickerViewHelp(Activity activity) {
        this.activity = activity;
    }

    private boolean isFirst = true;
    private List<ActivityListBean2> allOneDatas = new ArrayList<>();
    private List<ArrayList<ActivityListBean2.DataBean>> allTwoDatas = new ArrayList<>();


    private OptionsPickerView orderStatisticsPickerView;

    private OnSelectedListener onSelectedListener;

    public void setOnSelectedListener(OnSelectedListener listener) {
        this.onSelectedListener = listener;
    }

    public void openOrderStatisticsPickerView() {
        if (orderStatisticsPickerView == null) {
            orderStatisticsPickerView = new OptionsPickerView.Builder(activity,
                    new OptionsPickerView.OnOptionsSelectListener() {
                        @Override
                        public void onOptionsSelect(int options1, int options2, int options3, View v) {
                            // Both lists are built in step, so options1 indexes the same group in
                            // each.
                            ActivityListBean2 activityListBean2 = allOneDatas.get(options1);
                            ActivityListBean2.DataBean dataBean = allTwoDatas.get(options1).get(options2);
                            if (onSelectedListener != null) {
                                onSelectedListener.onSelected(activityListBean2, dataBean, null);
                            }
                        }
                    })
                    .setSubmitText("完成")//确定按钮文字
                    .setCancelText("取消")//取消按钮文字
                    .setTitleSize(20)//标题文字大小
                    .setSubmitColor(Color.WHITE)//确定按钮文字颜色
                    .setCancelColor(Color.WHITE)//取消按钮文字颜色
                    .setTitleBgColor(activity.getResources().getColor(R.color.colorPrimary))//标题背景颜色
                    .setOutSideCancelable(false)//点击外部是否dismiss
                    .isDialog(false)//是否显示为对话框样式
                    .setDividerColor(activity.getResources().getColor(R.color.colorPrimary))
                    .setTextColorCenter(activity.getResources().getColor(R.color.colorPrimary))
                    .setContentTextSize(20)
                    .build();
        }


        // The picker is not shown while the data is empty.
        if (allOneDatas.size() == 0 || allOneDatas.size() == 0) {
            ToastUtils.showMsg("数据未能初始化...");
            return;
        }

        // Data is given to the picker on the first open after each init, so it shows the lists
        // that the callback indexes.
        if (isFirst) {
            orderStatisticsPickerView.setPicker(allOneDatas, allTwoDatas);
            isFirst = false;
        }

        orderStatisticsPickerView.show();
    }


    /**
     * The passed list is changed in place, with a header added at index 0. Both lists are built
     * anew on each call, so they stay in step.
     */
    public void initOrderStatisticsPickerView(List<ActivityListBean2> datas) {
        allOneDatas = datas;
        allTwoDatas = new ArrayList<>();
        isFirst = true;
        for (int i = 0; i < datas.size(); i++) {
            ActivityListBean2 activityListBean2 = datas.get(i);

            ArrayList<ActivityListBean2.DataBean> values = new ArrayList<>();
            // A null group or null activity list gets a second-level list with only the "all"
            // entry, keeping the indexes aligned with allOneDatas.
            if (activityListBean2 != null) {
                if (activityListBean2.activityList != null) {
                    for (int j = 0; j < activityListBean2.activityList.size(); j++) {
                        ActivityListBean2.DataBean dataBean = activityListBean2.activityList.get(j);
                        values.add(dataBean);
                    }
                }
            }

            ActivityListBean2.DataBean commcon = new ActivityListBean2.DataBean();
            commcon.activityName = "全部";
            // Each group starts with an "all" entry, so index 0 on the second level always means
            // all.
            values.add(0, commcon);
            allTwoDatas.add(values);
        }

        // The top-level "all" entry gets a single matching second-level "all" entry at the same
        // index 0.
        ActivityListBean2 header = new ActivityListBean2();
        header.activityItemName = "全部";
        allOneDatas.add(0, header);
        ArrayList<ActivityListBean2.DataBean> header1DataBeens = new ArrayList<>();
        ActivityListBean2.DataBean dataBean1 = new ActivityListBean2.DataBean();
        dataBean1.activityName = "全部";
        header1DataBeens.add(dataBean1);
        allTwoDatas.add(0, header1DataBeens);
    }


    public interface OnSelectedListener {
        void onSelected(Object first, Object second, Object third);
    }

}
