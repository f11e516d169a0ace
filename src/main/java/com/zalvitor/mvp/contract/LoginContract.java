/*
 * Defines the login roles. The presenter takes a user name and password, and the task sends them
 * with an RxJava Observer. The view is told only success or failure; no LoginBean reaches it.
 */
package com.zalvitor.mvp.contract;

import com.zalvitor.mvp.base.BasePresenter;
import com.zalvitor.mvp.base.BaseTask;
import com.zalvitor.mvp.base.BaseView;

import io.reactivex.Observer;

public interface LoginContract {


    public interface View extends BaseView{
        public void loginSuccess();
        public void loginFaild();
    }

    abstract class Presenter extends BasePresenter<View,Task>{
        abstract public void login(String userName, String password);
    }
    abstract class Task extends BaseTask{
        abstract public void login(String userName, String password, Observer observer);
    }
}
