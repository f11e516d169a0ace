/*
 * Holds its view through a weak reference plus the task, and collects Rx subscriptions in
 * compositeDisposable. onDetachView clears the reference, nulls mView, then clears and nulls the
 * disposable container, so nothing may be added to it after detach.
 */
package com.zalvitor.mvp.base;

import io.reactivex.disposables.CompositeDisposable;

import java.lang.ref.WeakReference;

public abstract class BasePresenter<T extends BaseView, M extends BaseTask> {
    protected WeakReference<T> weakReference;
    public CompositeDisposable compositeDisposable = new CompositeDisposable();
    protected M mTask;
    protected T mView;

    public void onAttachView(T view, M task) {
        this.weakReference = new WeakReference(view);
        mTask = task;
        // mView is a strong copy taken at attach time, while isViewActive and getView read the
        // weak reference.
        mView = getView();
    }

    public void onDetachView() {

        if (weakReference != null) {
            weakReference.clear();
            weakReference = null;
        }

        mView = null;
        compositeDisposable.clear();
        compositeDisposable = null;

    }

    protected boolean isViewActive() {
        return weakReference != null && weakReference.get() != null;
    }

    protected T getView() {
        return isViewActive() ? weakReference.get() : null;
    }
}
