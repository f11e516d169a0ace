package com.zalvitor.view.recycler;

import android.view.View;

/**
 * Callback for the adapter's footer-triggered loading and for row clicks.
 */
public interface LoadMoreListener {
    void loadMore();
    /**
     * Position is the adapter position stored in the row's tag.
     */
    void onItemClick(View view, int position);
}
