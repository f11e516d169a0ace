/*
 * Defines the roles for listing partners. queryPartner takes a PublicRequestBean, and the task
 * runs the same query with an RxJava Observer. Rows reach a generic BaseListView.
 */
package com.zalvitor.mvp.contract;

import com.zalvitor.common.PublicRequestBean;
import com.zalvitor.mvp.base.BaseListView;
import com.zalvitor.mvp.base.BasePresenter;
import com.zalvitor.mvp.base.BaseTask;

import io.reactivex.Observer;

public interface PartnetContract {

    interface View<E> extends BaseListView<E>{

    }

    abstract class Presenter extends BasePresenter<View,Task>{
        public abstract void queryPartner(PublicRequestBean requestBean);
    }

    abstract class Task extends BaseTask{
        public abstract void queryPartner(PublicRequestBean requestBean, Observer observer);

    }
}
