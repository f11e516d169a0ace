/*
 * Lists salesman entries vertically and opens a call dialog for the tapped entry's phone number.
 * The list base activity owns the recycler view, adapter and request bean. This class supplies the
 * adapter and layout manager, adds top padding, and starts the query with the base's request bean
 * after the base's own data setup.
 */
package com.zalvitor.mvp.view.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zalvitor.dialog.CallContanctsDialog;
import com.zalvitor.mvp.adapter.ContactsAdapter;
import com.zalvitor.mvp.base.BaseMvpListActivity;
import com.zalvitor.mvp.bean.SalesmanBean;
import com.zalvitor.mvp.contract.ContactsContract;
import com.zalvitor.mvp.presenter.ContactsPresenter;
import com.zalvitor.mvp.task.ContactsTask;
import com.zalvitor.utils.DensityUtil;
import com.zalvitor.view.recycler.LoadingAdapter;

/**
 * 业务员列表
 */
public class ContactsUI extends BaseMvpListActivity<ContactsPresenter, ContactsTask, ContactsAdapter, SalesmanBean> implements ContactsContract.View<SalesmanBean> {

    @Override
    protected String getToolBarTitle() {
        return "示例业务员";
    }

    @Override
    protected LoadingAdapter getAdapter() {
        return new ContactsAdapter(mContext, mRecyclerView);
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
    }

    @Override
    protected View getContentView(Bundle savedInstanceState) {
        View contentView = super.getContentView(savedInstanceState);
        // Adds 10dp of top padding, converted to pixels. With clipToPadding off, items scroll
        // through the padded strip instead of being clipped at its edge.
        mRecyclerView.setPadding(0, DensityUtil.dip2px(mContext, 10.0F), 0, 0);
        mRecyclerView.setClipToPadding(false);
        return contentView;
    }

    @Override
    protected void initDatas() {
        super.initDatas();
        mPresenter.queryContacts(mRequestBean);
    }

    @Override
    public void onItemClick(View v, int position) {
        super.onItemClick(v, position);
        // The position indexes the adapter's own list, so the cast relies on that list holding
        // SalesmanBean items.
        SalesmanBean obj = (SalesmanBean) mAdapter.mDatas.get(position);
        CallContanctsDialog callContanctsDialog = new CallContanctsDialog(mContext);
        callContanctsDialog.setPhone(obj.tel);
        callContanctsDialog.show();
    }
}
