/*
 * Defines the MVP roles for loading a contacts list. The presenter takes a PublicRequestBean, and
 * the task runs the same query with an RxJava Observer for the result. The view is a generic
 * BaseListView.
 */
package com.zalvitor.mvp.contract;

import com.zalvitor.common.PublicRequestBean;
import com.zalvitor.mvp.base.BaseListView;
import com.zalvitor.mvp.base.BasePresenter;
import com.zalvitor.mvp.base.BaseTask;

import io.reactivex.Observer;

public interface ContactsContract {

    interface View<E> extends BaseListView<E>{

    }

    abstract class Presenter extends BasePresenter<View,Task>{
        public abstract void queryContacts(PublicRequestBean requestBean);
    }

    abstract class Task extends BaseTask{
        public abstract void queryContacts(PublicRequestBean requestBean, Observer observer);

    }
}
