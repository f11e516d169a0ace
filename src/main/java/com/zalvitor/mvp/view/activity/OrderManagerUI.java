/*
 * Order list with a time filter. The starting intent's "position" picks the initial filter, which
 * seeds both the popup's checked option and the request bean's querydate. The toolbar menu shows
 * or hides the popup, and a choice there replaces querydate and refreshes the list through the
 * shared request bean.
 */
package com.zalvitor.mvp.view.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MenuItem;
import android.view.View;

import com.zalvitor.dialog.OrderTimeSelectPopuWindow;
import com.zalvitor.mvp.adapter.OrderManagerAdapter;
import com.zalvitor.mvp.base.BaseMvpListActivity;
import com.zalvitor.mvp.bean.OrderBean;
import com.zalvitor.mvp.contract.OrderManagerContract;
import com.zalvitor.mvp.presenter.OrderManagerPresenter;
import com.zalvitor.mvp.task.OrderManagerTask;
import com.zalvitor.view.recycler.LoadingAdapter;

public class OrderManagerUI extends BaseMvpListActivity<OrderManagerPresenter, OrderManagerTask,
        OrderManagerAdapter,OrderBean> implements OrderManagerContract.View<OrderBean>, OrderTimeSelectPopuWindow.OnTimeSelected {

    OrderTimeSelectPopuWindow popuWindow;

    @Override
    protected String getToolBarTitle() {
        return "订单管理";
    }

    @Override
    protected String getMenuRightText() {
        return "筛选";
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Read before super.onCreate so the position is already in the request bean when base
        // setup runs; a missing extra gives 0.
        mRequestBean.position = getIntent().getIntExtra("position",0);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected View getContentView(Bundle savedInstanceState) {
        View view = super.getContentView(savedInstanceState);
        popuWindow = new OrderTimeSelectPopuWindow(this,this);
        popuWindow.initCheked(mRequestBean.position);
        // Position 4 sends an empty querydate; any other position is sent as its number in text,
        // for example 2 becomes "2".
        if(mRequestBean.position==4){
            mRequestBean.querydate="";
        }else{
            mRequestBean.querydate=mRequestBean.position+"";
        }
        return view;
    }

    @Override
    protected void initDatas() {
        mPresenter.queryOrder(mRequestBean);
    }

    @Override
    protected void onMenuClick(MenuItem item) {
        if(!popuWindow.isShowing()){
            // Drops down anchored under the toolbar, and a second tap dismisses it.
            popuWindow.showAsDropDown(mToolbar);
        }else{
            popuWindow.dismiss();
        }
    }

    @Override
    protected LoadingAdapter getAdapter() {
        return new OrderManagerAdapter(mContext, mRecyclerView);
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
    }

    @Override
    public void onSelected(String time) {
        mRequestBean.querydate=time;
        // The spinner is turned on by hand because this refresh is not started by a swipe.
        mSwipeRefreshView.setRefreshing(true);
        onRefresh();
    }
}
