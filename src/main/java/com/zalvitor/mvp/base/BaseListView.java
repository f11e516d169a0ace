/*
 * Paged-list view callbacks: success with a list, failure, then completion.
 */
package com.zalvitor.mvp.base;

import java.util.List;

public interface BaseListView<E> extends BaseView{
    void queryFail();

    void queryComplete();

    void querySuccess(List<E> list);
}
