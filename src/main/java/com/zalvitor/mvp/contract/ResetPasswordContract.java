/*
 * Passes the password change through view, presenter and task roles. Old and new passwords go to
 * the presenter, and the task adds an RxJava Observer. The view gets resetSuccess or ressetFail,
 * with no payload.
 */
package com.zalvitor.mvp.contract;

import com.zalvitor.mvp.base.BasePresenter;
import com.zalvitor.mvp.base.BaseTask;
import com.zalvitor.mvp.base.BaseView;

import io.reactivex.Observer;

/**
 * Changes the password, given the old one.
 */
public interface ResetPasswordContract {

    public interface View extends BaseView{
        void resetSuccess();
        void ressetFail();
    }

    abstract class Presenter extends BasePresenter<View,Task>{
        abstract public void resetPass(String oldPass, String newPass);
    }

    abstract class Task extends BaseTask{
        abstract public void resetPass(String oldPass, String newPass, Observer observer);
    }
}
