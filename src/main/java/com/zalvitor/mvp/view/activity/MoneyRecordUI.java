/*
 * List screen of payment records filtered by month. The base list activity supplies the recycler,
 * swipe refresh and request bean; this class sets the page size, provides the adapter and layout
 * manager, and asks the presenter to query with the shared request bean. Picking a month in the
 * time picker writes it into that bean and refreshes, so later loads use the new filter.
 */
package com.zalvitor.mvp.view.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MenuItem;
import android.view.View;

import com.zalvitor.R;
import com.zalvitor.mvp.adapter.MoneyRecordAdapter;
import com.zalvitor.mvp.base.BaseMvpListActivity;
import com.zalvitor.mvp.bean.MoneyRecordBean;
import com.zalvitor.mvp.contract.MoneyRecordContract;
import com.zalvitor.mvp.presenter.MoneyRecordPresenter;
import com.zalvitor.mvp.task.MoneyRecordTask;
import com.zalvitor.pickerview.TimePickerView;
import com.zalvitor.utils.DateUtils;
import com.zalvitor.view.recycler.LoadingAdapter;

import java.util.Calendar;
import java.util.Date;

public class MoneyRecordUI extends BaseMvpListActivity<MoneyRecordPresenter,MoneyRecordTask,MoneyRecordAdapter,
        MoneyRecordBean> implements MoneyRecordContract.View<MoneyRecordBean>{
    /**
     * Built once in getContentView; onMenuClick assumes it is already non-null.
     */
    TimePickerView timePicker;
    @Override
    protected View getContentView(Bundle savedInstanceState) {
        // Stored as a string on the shared request bean before the base setup, so every query made
        // with this bean asks for 20 rows per page.
        mRequestBean.pageSize="20";
        View view = super.getContentView(savedInstanceState);
        initTimePicker();
        return view;
    }

    @Override
    protected LoadingAdapter getAdapter() {
        return new MoneyRecordAdapter(mContext, mRecyclerView);
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
    }

    @Override
    protected String getToolBarTitle() {
        return "打款记录";
    }

    @Override
    protected String getMenuRightText() {
        return "月份";
    }

    @Override
    protected void initDatas() {
        mPresenter.queryMoneyRecord(mRequestBean);
    }

    private void initTimePicker(){
        //时间选择器
        Calendar startTime = Calendar.getInstance();
        int year= startTime.get(Calendar.YEAR);
        // Picker bounds are derived from the current year minus ten and plus ten.
        startTime.set(year - 10, 1, 1);

        Calendar endTime = Calendar.getInstance();
        endTime.set(year + 10, 12, 31);

        timePicker =new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // Only year and month are kept, as a yyyy-MM string, matching the picker's two
                // enabled columns.
                mRequestBean.querydate = DateUtils.formatDate(date,"yyyy-MM");
                // The spinner is shown explicitly because onRefresh is called directly rather than
                // by a user swipe.
                mSwipeRefreshView.setRefreshing(true);
                onRefresh();
            }
        })
                .setType(new boolean[]{true,true,false,false,false,false})
                .setDate(Calendar.getInstance())
                .setSubmitText("完成")
                .setSubmitColor(Color.WHITE)
                .setCancelText("取消")
                .setCancelColor(Color.WHITE)
                .setTitleBgColor(getResources().getColor(R.color.colorPrimary))
                .setLabel("年","月","","","","")
                .isCenterLabel(false)
                .setDividerColor(Color.parseColor("#197FEE"))
                .setContentSize(21)
                .setTextColorCenter(Color.parseColor("#197FEE"))
                .setRangDate(startTime, endTime)
                .setDecorView(null)
                .build();
    }
    @Override
    protected void onMenuClick(MenuItem item) {
        // The right menu item toggles the picker, so a second tap closes it.
        if(timePicker.isShowing()){
            timePicker.dismiss();
        }else{
            timePicker.show();
        }
    }

}
