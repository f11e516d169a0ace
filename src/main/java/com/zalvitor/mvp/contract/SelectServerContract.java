/*
 * Defines the roles for selecting a service: querying BJYC source data and the money balance by
 * shop code, and using an order with a no-phone flag, phone and remark. Each Task method takes an
 * added RxJava Observer.
 */
package com.zalvitor.mvp.contract;

import com.zalvitor.mvp.base.BasePresenter;
import com.zalvitor.mvp.base.BaseTask;
import com.zalvitor.mvp.base.BaseView;
import com.zalvitor.mvp.bean.BJYCsourceBean;

import io.reactivex.Observer;

public interface SelectServerContract {
    interface View extends BaseView{
        /**
         * The BJYCsourceBean received here can have its data arranged into size sections by
         * calling group.
         */
        void queryBJYCsourceSuccess(BJYCsourceBean queryBJYCsourceBean);
        void queryBJYCfaild();


    }

    abstract class Presenter extends BasePresenter<View,Task>{
        abstract public void queryBJYCsource(String shopcode);

        abstract public void useOrder(boolean noPhone,String phone, String remark);

        abstract public void queryMoney(String shopcode);
    }

    abstract class Task extends BaseTask{
        abstract public void queryBJYCsource(String shopcode, Observer observer);

        abstract public void useOrder(boolean noPhone,String phone, String remark, Observer observer);

        abstract public void queryMoney(String shopcode, Observer observer);
    }
}
