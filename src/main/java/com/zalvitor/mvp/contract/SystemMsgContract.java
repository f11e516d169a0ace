/*
 * Defines the roles for listing system messages. querySystemMsg takes a PublicRequestBean, and the
 * task runs it with an RxJava Observer. Messages reach a generic BaseListView.
 */
package com.zalvitor.mvp.contract;

import com.zalvitor.common.PublicRequestBean;
import com.zalvitor.mvp.base.BaseListView;
import com.zalvitor.mvp.base.BasePresenter;
import com.zalvitor.mvp.base.BaseTask;

import io.reactivex.Observer;

public interface SystemMsgContract {

    interface View<E> extends BaseListView<E>{

    }

    abstract class Presenter extends BasePresenter<View,Task>{
        public abstract void querySystemMsg(PublicRequestBean requestBean);
    }

    abstract class Task extends BaseTask{
        public abstract void querySystemMsg(PublicRequestBean requestBean, Observer observer);

    }
}
