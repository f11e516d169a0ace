package com.zalvitor.mvp.contract;

import com.zalvitor.mvp.base.BasePresenter;
import com.zalvitor.mvp.base.BaseTask;
import com.zalvitor.mvp.base.BaseView;

import io.reactivex.Observer;

/**
 * Resets a password by user name.
 */
public interface ResetPasswordContract {

    public interface View extends BaseView{
        void resetSuccess();
        /**
         * Called when the reset fails.
         */
        void ressetFail();
    }

    abstract class Presenter extends BasePresenter<View,Task>{
        abstract public void resetPass(String username, String newPassword);
    }

    abstract class Task extends BaseTask{
        abstract public void resetPass(String username, String newPassword, Observer observer);
    }
}
