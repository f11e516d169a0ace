/*
 * Callback that receives the position of a clicked list item.
 */
package com.zalvitor.mvp.listener;

public interface RecyclerViewItemClickListener {
    void onItemClick(int position);
}
