/*
 * Base for paged list screens with a SwipeRefreshLayout, a RecyclerView and an empty view, keeping
 * the page number in mRequestBean. Pull-to-refresh sets page to 1 and load-more advances it, and
 * both then call initDatas. The subclass's request reports back through queryNetworkSuccess or
 * queryNetworkFaild, then queryNetworkComplete, which reads the footer status the first two leave.
 * loaddingEnable is cleared at refresh and load-more and set again on completion, so the dialog is
 * skipped for those loads.
 */
package com.zalvitor.mvp.base;

import android.os.Bundle;
import android.os.PersistableBundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zalvitor.R;
import com.zalvitor.common.Constant;
import com.zalvitor.common.PublicRequestBean;
import com.zalvitor.view.recycler.LoadMoreListener;
import com.zalvitor.view.recycler.LoadMoreStatus;
import com.zalvitor.view.recycler.LoadingAdapter;

import java.util.List;

public abstract class BaseListActivity<A extends LoadingAdapter> extends BaseToolbarActivity implements SwipeRefreshLayout.OnRefreshListener, LoadMoreListener {

    protected SwipeRefreshLayout mSwipeRefreshView;
    protected RecyclerView mRecyclerView;
    protected View mViewEmptyContainer;
    protected A mAdapter;
    protected RecyclerView.LayoutManager mLayoutManager;
    protected PublicRequestBean mRequestBean = new PublicRequestBean();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState, @Nullable PersistableBundle persistentState) {
        // Restores paging state saved under Constant.PARAMS_KEY before super.onCreate builds the
        // views, so getContentView reads the restored pageSize.
        if (savedInstanceState != null)
            mRequestBean = (PublicRequestBean) savedInstanceState.getSerializable(Constant.PARAMS_KEY);
        super.onCreate(savedInstanceState, persistentState);
    }

    @Override
    protected View getContentView(Bundle savedInstanceState) {
        View root = getLayoutInflater().inflate(getContentViewLayoutID(), null);
        mSwipeRefreshView = (SwipeRefreshLayout) root.findViewById(R.id.swiperefresh);
        mRecyclerView = (RecyclerView) root.findViewById(R.id.recyclerView);
        mViewEmptyContainer = root.findViewById(R.id.emptyView);
        mSwipeRefreshView.setColorSchemeResources(R.color.colorPrimary);
        mSwipeRefreshView.setOnRefreshListener(this);
        mLayoutManager = getLayoutManager();
        mRecyclerView.setLayoutManager(mLayoutManager);
        mAdapter = getAdapter();
        mAdapter.setLoadMoreListener(this);
        // pageSize is text parsed as an int, so a non-numeric value throws NumberFormatException
        // here.
        mAdapter.setMinCount(Integer.parseInt(mRequestBean.pageSize));
        mRecyclerView.setAdapter(mAdapter);
        return root;
    }

    protected int getContentViewLayoutID() {
        return R.layout.activity_base_list_layout;
    }

    protected abstract A getAdapter();

    protected abstract RecyclerView.LayoutManager getLayoutManager();

    protected <T> boolean checkEmpty(List<T> data) {
        // The empty view is used only for an empty first page; an empty later page keeps the list
        // visible and is handled by isLoadMoreEnable.
        if ((data == null || data.size() == 0) && mRequestBean.page == 1) {
            mViewEmptyContainer.setVisibility(View.VISIBLE);
            mSwipeRefreshView.setVisibility(View.GONE);
            return true;
        } else {
            mViewEmptyContainer.setVisibility(View.GONE);
            mSwipeRefreshView.setVisibility(View.VISIBLE);
            return false;
        }
    }

    /**
     * 设置加载更多是否为空
     *
     * @param <T>
     * @param data
     * @return
     */
    protected <T> boolean isLoadMoreEmpty(List<T> data) {
        // On a page after the first, an empty result turns load-more off and puts the footer into
        // LOAD_EMPTY.
        if ((data == null || data.size() == 0) && mRequestBean.page > 1 && mAdapter != null) {
            mAdapter.isLoadMoreEnable = false;
            mAdapter.setLoadStatus(LoadMoreStatus.LOAD_EMPTY);
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void onRefresh() {
        loaddingEnable = false;
        mAdapter.isLoadMoreEnable = false;
        // Going back to page 1 makes queryNetworkSuccess clear the old rows before adding new
        // ones.
        mRequestBean.page = 1;
        initDatas();
    }

    @Override
    public void onItemClick(View v, int position) {

    }

    protected <T> void queryNetworkSuccess(List<T> list) {
        if (checkEmpty(list)) {
            return;
        }
        if (isLoadMoreEmpty(list)) {
            return;
        }
        // Example: page 1 with 10 items replaces the list; page 2 with 10 more appends, giving 20
        // rows.
        if (mRequestBean.page == 1) {
            mAdapter.mDatas.clear();
        }
        mAdapter.mDatas.addAll(list);
        mAdapter.notifyDataSetChanged();
    }


    protected void queryNetworkFaild() {
        // A failed first page changes no footer state; only later pages show LOAD_FAILD.
        if (mRequestBean.page > 1) {
            mAdapter.setLoadStatus(LoadMoreStatus.LOAD_FAILD);
        }
    }

    protected void queryNetworkComplete() {
        loaddingEnable = true;
        mSwipeRefreshView.setEnabled(true);
        mSwipeRefreshView.setRefreshing(false);
        // After page 1, load-more is turned back on and the list scrolls to the top; after a later
        // page, load-more stays off if the footer ended in LOAD_EMPTY or LOAD_FAILD.
        if (mRequestBean.page == 1) {
            mAdapter.isLoadMoreEnable = true;
            mAdapter.setLoadStatus(LoadMoreStatus.LOAD_RUNNING);
            mRecyclerView.scrollToPosition(0);
        } else {
            if (mAdapter.getCurrentStatus() == LoadMoreStatus.LOAD_EMPTY || mAdapter.getCurrentStatus() == LoadMoreStatus.LOAD_FAILD) {
                mAdapter.isLoadMoreEnable = false;
            } else {
                mAdapter.isLoadMoreEnable = true;
            }
        }
    }

    @Override
    public void loadMore() {
        loaddingEnable = false;
        // Refresh is disabled while a page loads, so a swipe cannot reset page to 1 mid-request;
        // queryNetworkComplete enables it again.
        mSwipeRefreshView.setEnabled(false);
        // A retry after a failed page asks for that page again.
        if (mAdapter.getCurrentStatus() != LoadMoreStatus.LOAD_FAILD) {
            mRequestBean.page = mRequestBean.page + 1;
        }
        initDatas();
    }
}
