/*
 * Defines the roles for listing money records. A PublicRequestBean goes to the presenter, and the
 * task repeats that query with an RxJava Observer. Results reach a generic BaseListView.
 */
package com.zalvitor.mvp.contract;

import com.zalvitor.common.PublicRequestBean;
import com.zalvitor.mvp.base.BaseListView;
import com.zalvitor.mvp.base.BasePresenter;
import com.zalvitor.mvp.base.BaseTask;

import io.reactivex.Observer;

public interface MoneyRecordContract {

    interface View<E> extends BaseListView<E>{

    }

    abstract class Presenter extends BasePresenter<View,Task>{
        public abstract void queryMoneyRecord(PublicRequestBean requestBean);
    }

    abstract class Task extends BaseTask{
        public abstract void queryMoneyRecord(PublicRequestBean requestBean, Observer observer);

    }
}
