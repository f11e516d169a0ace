/*
 * Lists the four states a load-more request can be in.
 */
package com.zalvitor.view.recycler;

/**
 * 加载状态
 */
public enum  LoadMoreStatus {
    LOAD_RUNNING,
    LOAD_FAILD,
    LOAD_EMPTY,
    LOAD_GONE
}
