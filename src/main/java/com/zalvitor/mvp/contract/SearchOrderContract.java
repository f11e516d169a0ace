/*
 * Defines the roles for an order search shown as a list. The presenter's single entry point takes
 * a PublicRequestBean, matching the task's newSearchOrder. The task also offers startSearch, which
 * takes a StatisticsQueryBean instead.
 */
package com.zalvitor.mvp.contract;

import com.zalvitor.common.PublicRequestBean;
import com.zalvitor.mvp.base.BaseListView;
import com.zalvitor.mvp.base.BasePresenter;
import com.zalvitor.mvp.base.BaseTask;
import com.zalvitor.mvp.bean.StatisticsQueryBean;

import io.reactivex.Observer;

public interface SearchOrderContract {
    interface View<E> extends BaseListView<E>{

    }

    abstract class Presenter extends BasePresenter<View,Task>{
        public abstract void startSearchOrder(PublicRequestBean requestBean);
    }

    abstract class Task extends BaseTask{
        public abstract void startSearch(StatisticsQueryBean queryBean, Observer observer);

        public abstract void newSearchOrder(PublicRequestBean requestBean, Observer observer);

    }
}
