/*
 * Defines the roles for loading one order's details. The presenter takes a list row's OrderBean,
 * and the task queries with it and an RxJava Observer. The view receives an OrderInfoBean, or
 * queryFail.
 */
package com.zalvitor.mvp.contract;

import com.zalvitor.mvp.base.BasePresenter;
import com.zalvitor.mvp.base.BaseTask;
import com.zalvitor.mvp.base.BaseView;
import com.zalvitor.mvp.bean.OrderBean;
import com.zalvitor.mvp.bean.OrderInfoBean;

import io.reactivex.Observer;

public interface OrderInfoContract {

    interface View extends BaseView{
        void querySuccess(OrderInfoBean orderInfoBean);
        void queryFail();
    }

    abstract class Presenter extends BasePresenter<View, Task> {
        abstract public void queryOrderInfo(OrderBean orderBean);
    }
    abstract class Task extends BaseTask {
        abstract public void queryOrderInfo(OrderBean orderBean, Observer observer);
    }
}
