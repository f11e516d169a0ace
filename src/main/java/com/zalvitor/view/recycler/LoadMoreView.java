/*
 * Footer row for a RecyclerView that shows at most one of three inflated lines, chosen by a
 * LoadMoreStatus.
 */
package com.zalvitor.view.recycler;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.zalvitor.R;

/**
 * The list footer: shows the running, failed or empty line of its status, or none.
 */
public class LoadMoreView extends FrameLayout {
    LinearLayout mLoaddingRunning;
    LinearLayout mLoaddingFaild;
    LinearLayout mLoaddingEmpty;

    public LoadMoreView(Context context) {
        super(context);
        // Full width, so the footer spans the list.
        setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        // Inflates into this frame; bind(this) comes after it so the views it looks up already
        // exist.
        LayoutInflater.from(context).inflate(R.layout.layout_load_more, this);
        ButterKnife.bind(this);
    }

    /**
     * Each line is visible only for its own status, so at most one shows; any other status, null
     * included, hides all three.
     */
    public void setLoadMoreStatus(LoadMoreStatus status) {
        mLoaddingRunning.setVisibility(status == LoadMoreStatus.LOAD_RUNNING ? VISIBLE : GONE);
        mLoaddingFaild.setVisibility(status == LoadMoreStatus.LOAD_FAILD ? VISIBLE : GONE);
        mLoaddingEmpty.setVisibility(status == LoadMoreStatus.LOAD_EMPTY ? VISIBLE : GONE);
    }
}
