/*
 * Lists system messages on top of the base list activity. It supplies the layout, a vertical
 * linear layout manager and the message adapter, and it loads data by passing the inherited
 * request bean to the presenter. Before the base setup runs, it passes false to the push message
 * manager's system-message notifier.
 */
package com.zalvitor.mvp.view.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.zalvitor.R;
import com.zalvitor.mvp.adapter.SystemMsgAdapter;
import com.zalvitor.mvp.base.BaseMvpListActivity;
import com.zalvitor.mvp.bean.SystemMsgBean;
import com.zalvitor.mvp.contract.SystemMsgContract;
import com.zalvitor.mvp.observable.PushSystemMsgManager;
import com.zalvitor.mvp.presenter.SystemMsgPresenter;
import com.zalvitor.mvp.task.SystemMsgTask;
import com.zalvitor.view.recycler.LoadingAdapter;

public class SystemMsgUI extends BaseMvpListActivity<SystemMsgPresenter, SystemMsgTask, SystemMsgAdapter, SystemMsgBean> implements SystemMsgContract.View<SystemMsgBean> {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Called before super.onCreate, so the notifier is updated before any base setup or data
        // loading starts.
        PushSystemMsgManager.getInstance().notifySystemMsg(false);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected String getToolBarTitle() {
        return "系统消息";
    }


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_system_msgui;
    }

    @Override
    protected LoadingAdapter getAdapter() {
        // The adapter is built with mRecyclerView, so the base must have that view ready by the
        // time it calls getAdapter.
        return new SystemMsgAdapter(mContext, mRecyclerView);
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(this);
    }

    @Override
    protected void initDatas() {
        // mRequestBean is the base class's request object; the presenter's result is expected to
        // arrive through the View contract.
        mPresenter.querySystemMsg(mRequestBean);
    }
}
