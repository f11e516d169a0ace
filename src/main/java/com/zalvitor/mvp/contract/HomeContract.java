/*
 * Defines the roles for a salesman query. The presenter takes a PublicRequestBean and the task
 * runs it with an RxJava Observer. The view receives a SalesmanBean on success, or queryFail
 * otherwise.
 */
package com.zalvitor.mvp.contract;

import com.zalvitor.common.PublicRequestBean;
import com.zalvitor.mvp.base.BasePresenter;
import com.zalvitor.mvp.base.BaseTask;
import com.zalvitor.mvp.base.BaseView;
import com.zalvitor.mvp.bean.SalesmanBean;

import io.reactivex.Observer;

public interface HomeContract {

    public interface View extends BaseView{

        void querySuccess(SalesmanBean salesmanBean);

        void queryFail();

    }

    abstract class Presenter extends BasePresenter<View,Task>{
        abstract public void querySalesman(PublicRequestBean requestBean);
    }

    abstract class Task extends BaseTask{
        abstract public void querySalesman(PublicRequestBean requestBean, Observer observer);
    }


}
