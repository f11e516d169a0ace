package com.zalvitor.view.recycler;

import android.view.View;

/**
 * Callback for the adapter's footer-triggered loading and for row clicks.
 */
public interface LoadMoreListener {
    void loadMore();
    /**
     * Position is the tapped row's adapter position.
     */
    void onItemClick(View view, int position);
}
