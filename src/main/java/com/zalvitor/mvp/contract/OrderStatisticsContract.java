/*
 * Defines the roles for loading activity lists for order statistics. queryActivityList takes no
 * arguments, and the task runs it with an RxJava Observer. The view has two success callbacks: one
 * for ActivityListBean entries and one for ActivityListBean2 items with nested activities.
 */
package com.zalvitor.mvp.contract;

import com.zalvitor.mvp.base.BasePresenter;
import com.zalvitor.mvp.base.BaseTask;
import com.zalvitor.mvp.base.BaseView;
import com.zalvitor.mvp.bean.ActivityListBean;
import com.zalvitor.mvp.bean.ActivityListBean2;

import io.reactivex.Observer;

import java.util.List;

public interface OrderStatisticsContract {

    public interface View extends BaseView{
        public void queryActivityListSuccess(List<ActivityListBean> activityList);
        public void queryActivityListSuccess2(List<ActivityListBean2> activityList);
    }

    abstract class Presenter extends BasePresenter<View, Task> {
        abstract public void queryActivityList();
    }
    abstract class Task extends BaseTask {
        abstract public void queryActivityList(Observer observer);
    }
}
