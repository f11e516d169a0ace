/*
 * Defines the roles for submitting feedback text. The presenter takes the content and the task
 * adds an RxJava Observer. The view hears only feedBackSuccess or feedBackFail, with no payload.
 */
package com.zalvitor.mvp.contract;

import com.zalvitor.mvp.base.BasePresenter;
import com.zalvitor.mvp.base.BaseTask;
import com.zalvitor.mvp.base.BaseView;

import io.reactivex.Observer;

public interface FeedbackContract {

    interface View extends BaseView{
        void feedBackSuccess();
        void feedBackFail();
    }

    abstract class Presenter extends BasePresenter<View,Task>{
        public abstract void submitFeedBack(String content);
    }

    abstract class Task extends BaseTask{
        public abstract void submitFeedBack(String content, Observer observer);
    }
}
