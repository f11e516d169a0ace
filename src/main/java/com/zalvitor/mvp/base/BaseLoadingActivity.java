/*
 * Wraps the subclass's content with three state panels for running, error and empty, and
 * setLoadStatus shows at most one of them at a time. getContentView inflates the shared layout,
 * adds the view from getContent into its LinearLayout and registers this activity as the click
 * listener on all three panels. Tapping the error panel switches back to running and calls
 * initDatas again, which is the retry path; the other two panels only set their own state.
 */
package com.zalvitor.mvp.base;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.zalvitor.R;
import com.zalvitor.view.recycler.LoadMoreStatus;

public abstract class BaseLoadingActivity extends BaseToolbarActivity implements View.OnClickListener {
    protected RelativeLayout mLoadingRunning;
    protected RelativeLayout mLoadingError;
    protected RelativeLayout mLoadingEmpty;

    protected abstract View getContent(Bundle savedInstanceState);

    @Override
    protected View getContentView(Bundle savedInstanceState) {
        View root = getLayoutInflater().inflate(R.layout.activity_base_loading_layout, null);
        mLoadingRunning =  root.findViewById(R.id.loading_running);
        mLoadingError = root.findViewById(R.id.loading_error);
        mLoadingEmpty = root.findViewById(R.id.loading_empty);
        mLoadingRunning.setOnClickListener(this);
        mLoadingError.setOnClickListener(this);
        mLoadingEmpty.setOnClickListener(this);
        LinearLayout content = (LinearLayout) root.findViewById(R.id.content);
        content.addView(getContent(savedInstanceState));
        return root;
    }


    protected void setLoadStatus(LoadMoreStatus status) {
        // Each case makes exactly one panel visible, except LOAD_GONE, which hides all three; any
        // other status leaves the panels as they are.
        switch (status) {
            case LOAD_RUNNING:
                mLoadingRunning.setVisibility(View.VISIBLE);
                mLoadingError.setVisibility(View.GONE);
                mLoadingEmpty.setVisibility(View.GONE);
                break;
            case LOAD_FAILD:
                mLoadingRunning.setVisibility(View.GONE);
                mLoadingError.setVisibility(View.VISIBLE);
                mLoadingEmpty.setVisibility(View.GONE);
                break;
            case LOAD_EMPTY:
                mLoadingRunning.setVisibility(View.GONE);
                mLoadingError.setVisibility(View.GONE);
                mLoadingEmpty.setVisibility(View.VISIBLE);
                break;
            case LOAD_GONE:
                mLoadingRunning.setVisibility(View.GONE);
                mLoadingError.setVisibility(View.GONE);
                mLoadingEmpty.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The running and empty panels only set their own state again; no request is made.
            case R.id.loading_running:
                setLoadStatus(LoadMoreStatus.LOAD_RUNNING);
                break;
            case R.id.loading_error:
                // Retry shows the running panel first, then reloads through initDatas.
                setLoadStatus(LoadMoreStatus.LOAD_RUNNING);
                initDatas();
                break;
            case R.id.loading_empty:
                setLoadStatus(LoadMoreStatus.LOAD_EMPTY);
                break;
            default:
                break;
        }
    }
}
