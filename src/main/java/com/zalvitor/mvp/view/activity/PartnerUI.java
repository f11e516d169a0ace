/*
 * Shows partner institutions in a vertical paged list and opens each partner's page in a web view.
 * The base list activity supplies the adapter, recycler and request bean. This class sets the page
 * size, starts the first query and handles item taps.
 */
package com.zalvitor.mvp.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zalvitor.common.PublicWebviewUI;
import com.zalvitor.mvp.adapter.PartnerAdapter;
import com.zalvitor.mvp.base.BaseMvpListActivity;
import com.zalvitor.mvp.bean.PartnerBean;
import com.zalvitor.mvp.contract.PartnetContract;
import com.zalvitor.mvp.presenter.PartnerPresenter;
import com.zalvitor.mvp.task.PartnerTask;
import com.zalvitor.view.recycler.LoadingAdapter;

public class PartnerUI extends BaseMvpListActivity<PartnerPresenter, PartnerTask, PartnerAdapter, PartnerBean> implements
        PartnetContract.View<PartnerBean> {

    @Override
    protected String getToolBarTitle() {
        return "合作机构";
    }

    @Override
    protected View getContentView(Bundle savedInstanceState) {
        // Sets the page size on the shared request bean that initDatas passes to the presenter.
        mRequestBean.pageSize = "20";
        return super.getContentView(savedInstanceState);
    }

    @Override
    protected void initDatas() {
        mPresenter.queryPartner(mRequestBean);
    }

    @Override
    public void onItemClick(View v, int position) {
        // The page address is built from the partner's sourceCode plus ".html" on a fixed host,
        // and the partner's sourceName becomes the web view's title.
        PartnerBean dataBean = (PartnerBean) mAdapter.mDatas.get(position);
        Intent intent = new Intent(this, PublicWebviewUI.class);
        intent.putExtra(PublicWebviewUI.KEY_URL, "http://203.0.113.10:8131/source/" + dataBean.sourceCode + ".html");
        intent.putExtra(PublicWebviewUI.KEY_TITLE, dataBean.sourceName);
        startActivity(intent);
    }

    @Override
    protected LoadingAdapter getAdapter() {
        return new PartnerAdapter(mContext, mRecyclerView);
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
    }
}
