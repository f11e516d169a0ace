/*
 * Defines view, presenter and task roles for verifying a code, querying BJYC source data for the
 * checked order, and using that order. Each Task method takes the presenter's arguments plus an
 * RxJava Observer, which receives the outcome. The view gets a success and a failure callback for
 * each step.
 */
package com.zalvitor.mvp.contract;

import com.zalvitor.mvp.base.BasePresenter;
import com.zalvitor.mvp.base.BaseTask;
import com.zalvitor.mvp.base.BaseView;
import com.zalvitor.mvp.bean.BJYCsourceBean;
import com.zalvitor.mvp.bean.CheckOrdersBean;

import io.reactivex.Observer;

public interface CaptureZbarContract {

    interface View extends BaseView{
        void verifyOrderSuccess(CheckOrdersBean checkOrdersBean);

        void verifyOrderFail();

        void queryBJYCsourceSuccess(BJYCsourceBean queryBJYCsourceBean);

        void queryBJYCsourcefaild();

        void useOrderSuccess(String data);

        void useOrderFail();
    }

    /**
     * verifyOrderSuccess delivers a CheckOrdersBean, the same type that queryBJNCsource and
     * useOrder take, so the checked order can be passed on.
     */
    abstract class Presenter extends BasePresenter<View,Task>{
        abstract public void verifyOrder(String code);

        abstract public void queryBJNCsource(CheckOrdersBean checkOrdersBean);

        abstract public void useOrder(CheckOrdersBean checkOrdersBean);
    }

    abstract class Task extends BaseTask{
        abstract public void verifyOrder(String code, Observer observer);

        abstract public void queryBJNCsource(CheckOrdersBean checkOrdersBean, Observer observer);

        abstract public void useOrder(CheckOrdersBean checkOrdersBean, Observer observer);
    }
}
