/*
 * Collects the filters for an order-statistics query (start and end dates, a two-level activity
 * selection and a settlement status) and hands them to SearchOrderUI. getContentView binds the
 * views, sets both date labels to today and builds the three pickers. initDatas then asks the
 * presenter for the activity list, which comes back through queryActivityListSuccess2 and fills
 * the product picker. Each picker callback writes its choice into the shared requestBean and into
 * its label. One time picker serves both dates: the isStartTime flag, set by onClick just before
 * the picker is shown, decides which date a pick fills, and the ok button sends requestBean on as
 * the "obj" extra.
 */
package com.zalvitor.mvp.view.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalvitor.R;
import com.zalvitor.common.PublicRequestBean;
import com.zalvitor.help.PickerViewHelp;
import com.zalvitor.mvp.base.BaseMvpActivity;
import com.zalvitor.mvp.bean.ActivityListBean;
import com.zalvitor.mvp.bean.ActivityListBean2;
import com.zalvitor.mvp.contract.OrderStatisticsContract;
import com.zalvitor.mvp.presenter.OrderStatisticsPresenter2;
import com.zalvitor.mvp.task.OrderStatisticsTask;
import com.zalvitor.pickerview.OptionsPickerView;
import com.zalvitor.pickerview.TimePickerView;
import com.zalvitor.pickerview.listener.CustomListener;
import com.zalvitor.utils.DateUtils;
import com.zalvitor.utils.NetLog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class OrderStatisticsUI extends BaseMvpActivity<OrderStatisticsPresenter2, OrderStatisticsTask> implements OrderStatisticsContract.View {

    @BindView(R.id.startTime)
    TextView mStartTime;
    @BindView(R.id.endTime)
    TextView mEndTime;
    @BindView(R.id.product)
    TextView mProduct;
    @BindView(R.id.status)
    TextView mStatus;
    /**
     * Holds the two-level product picker; it is created in initProductPicker, and its data arrives
     * later in queryActivityListSuccess2.
     */
    PickerViewHelp pickerViewHelp;
    /**
     * Row texts of the status wheel; a row's index is the options1 value that onOptionsSelect
     * turns into a status code.
     */
    List<String> statusDtas = new ArrayList<>();
    OptionsPickerView statusPicker;
    TimePickerView timePicker;
    /**
     * Tells the shared time picker's callback which date to fill: true writes the start fields,
     * false the end fields; onClick sets it right before show.
     */
    boolean isStartTime = true;

    @Override
    protected String getToolBarTitle() {
        return "订单统计";
    }

    @Override
    protected View getContentView(Bundle savedInstanceState) {
        View parent = getLayoutId(R.layout.activity_order_statistics);
        ButterKnife.bind(this, parent);
        // The labels start at today's date, but requestBean's date fields are written only by the
        // time picker callback.
        mStartTime.setText(DateUtils.getCurrentDate());
        mEndTime.setText(DateUtils.getCurrentDate());
        initTimePicker();
        initProductPicker();
        initStatusPicker();
        return parent;
    }

    @Override
    protected void initDatas() {
        // The result arrives in queryActivityListSuccess2, which loads the product picker.
        mPresenter.queryActivityList();
    }

    private void initStatusPicker() {
        statusPicker = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // Maps the wheel index to the request's status code: index 0 stores an empty
                // string, 1 stores "0", 2 stores "2" and 3 stores "3". For example, picking the
                // third row (index 2) sets statusType to "2" and copies that row's text into the
                // label.
                if (options1 == 0) {
                    requestBean.statusType = "";
                } else if (options1 == 1) {
                    requestBean.statusType = "0";
                } else if (options1 == 2) {
                    requestBean.statusType = "2";
                } else if (options1 == 3) {
                    requestBean.statusType = "3";
                }
                mStatus.setText(statusDtas.get(options1));
                // Keeps the wheel on the chosen row when the picker is shown again.
                statusPicker.setSelectOptions(options1);
            }
        }).setSubmitText("完成")//确定按钮文字
                .setCancelText("取消")//取消按钮文字
                .setTitleSize(20)//标题文字大小
                .setSubmitColor(Color.WHITE)//确定按钮文字颜色
                .setCancelColor(Color.WHITE)//取消按钮文字颜色
                .setTitleBgColor(getResources().getColor(R.color.colorPrimary))//标题背景颜色
                .setContentTextSize(20)//滚轮文字大小
                .setSelectOptions(1, 1, 1)//设置默认选中项
                .setOutSideCancelable(false)//点击外部dismiss
                .isDialog(false)//是否显示为对话框样式
                .setTextColorCenter(getResources().getColor(R.color.colorPrimary))
                .setDividerColor(getResources().getColor(R.color.colorPrimary))
                .setSelectOptions(0)
                .build();
        // The order of these rows must match the index mapping in onOptionsSelect.
        statusDtas.add("全部");
        statusDtas.add("未结算");
        statusDtas.add("待付款");
        statusDtas.add("已结算");
        statusPicker.setPicker(statusDtas);
    }

    private void initProductPicker() {
        pickerViewHelp = new PickerViewHelp(this);
        pickerViewHelp.setOnSelectedListener(new PickerViewHelp.OnSelectedListener() {
            @Override
            public void onSelected(Object item1, Object item2, Object item3) {
                // Level one of a pick is an ActivityListBean2 and level two is one of its DataBean
                // entries; the casts depend on the helper having been fed that list by
                // queryActivityListSuccess2. The item id comes from level one, the activity id
                // from level two.
                ActivityListBean2 bean1 = (ActivityListBean2) item1;
                ActivityListBean2.DataBean bean2 = (ActivityListBean2.DataBean) item2;
                requestBean.activityItemId = bean1.activityItemId;
                requestBean.activityId = bean2.activityId;
                // The label reads "item name - activity name".
                mProduct.setText(bean1.activityItemName + " - " + bean2.activityName);
                NetLog.d(bean1.getPickerViewText() + "---" + bean2.getPickerViewText());
            }
        });
    }

    private void initTimePicker() {
        // The range runs from January 1 of year - 10 to December 31 of year + 10; Calendar.set
        // takes zero-based months.
        Calendar startDate = Calendar.getInstance();
        int year = startDate.get(Calendar.YEAR);
        //设置起始时间
        startDate.set(year - 10, Calendar.JANUARY, 1);
        //设置终止时间
        Calendar endDate = Calendar.getInstance();
        endDate.set(year + 10, Calendar.DECEMBER, 31);

        //时间选择器
        timePicker = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                //选中事件回调
                String str = DateUtils.formatDate(date, "yyyy-MM-dd");
                if (isStartTime) {
                    requestBean.startTimeFlag = str;
                    requestBean.startDate = DateUtils.formatDate(date, "yyyy/MM/dd");
                    mStartTime.setText(str);
                } else {
                    requestBean.endTimeFlag = str;
                    requestBean.endDate = DateUtils.formatDate(date, "yyyy/MM/dd");
                    mEndTime.setText(str);
                }
            }
        }).setDate(Calendar.getInstance())
                .setRangDate(startDate, endDate)//起始终止年月日设定
                .setLayoutRes(R.layout.pickerview_custom_time, new CustomListener() {

                    @Override
                    public void customLayout(View v) {
                        final TextView tvSubmit = (TextView) v.findViewById(R.id.tv_finish);
                        TextView ivCancel = (TextView) v.findViewById(R.id.iv_cancel);
                        tvSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Submit calls returnData before dismissing; cancel below only
                                // dismisses and skips returnData.
                                timePicker.returnData();
                                timePicker.dismiss();
                            }
                        });
                        ivCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                timePicker.dismiss();

                            }
                        });
                    }
                })
                .isCenterLabel(false)
                .setContentSize(21)
                .setTextColorCenter(Color.parseColor("#197FEE"))
                .setType(new boolean[]{true, true, true, false, false, false})
                .isCenterLabel(false)
                .setDividerColor(Color.parseColor("#197FEE"))
                .build();

    }

    @OnClick({R.id.startTime, R.id.endTime, R.id.product, R.id.status, R.id.ok})
    public void onClick(View view) {
        // The date buttons do nothing until timePicker exists, while product and status open their
        // pickers without such a check.
        if (view.getId() == R.id.startTime && timePicker != null) {
            isStartTime = true;
            selectTime();
        } else if (view.getId() == R.id.endTime && timePicker != null) {
            isStartTime = false;
            selectTime();
        } else if (view.getId() == R.id.product) {
            selectProduct();
        } else if (view.getId() == R.id.status) {
            selectStatus();
        } else if (view.getId() == R.id.ok) {
            // Passes the collected filters to SearchOrderUI, which reads the "obj" extra in its
            // onCreate.
            Intent intent = new Intent(this, SearchOrderUI.class);
            intent.putExtra("obj", requestBean);
            startActivity(intent);
        }
    }

    private void selectStatus() {
        statusPicker.show();
    }

    private void selectProduct() {
        pickerViewHelp.openOrderStatisticsPickerView();
    }

    private void selectTime() {
        timePicker.show();
    }

    /**
     * The shared filter object: every picker callback writes to it and ok sends it. As a field
     * initializer it exists before getContentView builds the pickers.
     */
    PublicRequestBean requestBean = new PublicRequestBean();

    @Override
    public void queryActivityListSuccess(List<ActivityListBean> list) {

    }

    @Override
    public void queryActivityListSuccess2(List<ActivityListBean2> list) {
        // Feeds the two-level activity list into the product picker.
        pickerViewHelp.initOrderStatisticsPickerView(list);
    }
}
