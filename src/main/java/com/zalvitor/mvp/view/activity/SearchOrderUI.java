/*
 * Lists the orders that match the filters chosen in OrderStatisticsUI, received as the "obj"
 * extra. Refresh and load-more are switched off, so the single query started in initDatas fills
 * the list. querySuccess puts a date-range header row first.
 */
package com.zalvitor.mvp.view.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zalvitor.common.PublicRequestBean;
import com.zalvitor.mvp.adapter.SearchOrderAdapter;
import com.zalvitor.mvp.base.BaseMvpListActivity;
import com.zalvitor.mvp.bean.SearchOrderBean;
import com.zalvitor.mvp.contract.SearchOrderContract;
import com.zalvitor.mvp.presenter.SearchOrderPresenter;
import com.zalvitor.mvp.task.SearchOrderTask;
import com.zalvitor.view.recycler.LoadingAdapter;

import java.util.List;

public class SearchOrderUI extends BaseMvpListActivity<SearchOrderPresenter, SearchOrderTask, SearchOrderAdapter, SearchOrderBean> implements
        SearchOrderContract.View<SearchOrderBean> {

    @Override
    protected String getToolBarTitle() {
        return "订单统计";
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Assigned before super.onCreate, so the incoming filters replace the base request bean
        // before any base setup runs.
        mRequestBean = (PublicRequestBean) getIntent().getSerializableExtra("obj");
        super.onCreate(savedInstanceState);
    }

    @Override
    protected View getContentView(Bundle savedInstanceState) {
        View parent = super.getContentView(savedInstanceState);
        // Pull-to-refresh and paging are disabled, and loadMore is overridden to do nothing.
        mSwipeRefreshView.setEnabled(false);
        mAdapter.setEnableLoadmore(false);
        return parent;
    }

    @Override
    protected LoadingAdapter getAdapter() {
        return new SearchOrderAdapter(mContext, mRecyclerView);
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(this);
    }

    @Override
    protected void initDatas() {
        mPresenter.startSearchOrder(mRequestBean);
    }

    @Override
    public void querySuccess(List<SearchOrderBean> list) {
        // A header row is added only to a non-empty first page; its res reads "<start> 至 <end>",
        // built from the dashed date flags. For example, a first page of 3 orders reaches the
        // adapter as 4 rows with the header at index 0, while an empty result gets no header.
        if (list != null && list.size() > 0 && mRequestBean.page == 1) {
            SearchOrderBean bean = new SearchOrderBean();
            bean.res = mRequestBean.startTimeFlag + " 至 " + mRequestBean.endTimeFlag;
            list.add(0, bean);
        }
        super.querySuccess(list);
    }

    @Override
    public void loadMore() {

    }
}
