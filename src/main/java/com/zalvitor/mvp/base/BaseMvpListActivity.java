/*
 * Joins the paged list activity with MVP: the presenter and task come from ClassTypeHelp.getT and
 * are attached before super.onCreate, and the BaseListView callbacks forward straight to
 * queryNetworkFaild, queryNetworkComplete and queryNetworkSuccess. A presenter should call
 * querySuccess or queryFail before queryComplete, since completion reads the footer status those
 * set.
 */
package com.zalvitor.mvp.base;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.zalvitor.mvp.help.ClassTypeHelp;

import java.util.List;

public abstract class BaseMvpListActivity<P extends BasePresenter, T extends BaseTask, A, E> extends BaseListActivity implements BaseListView<E> {
    protected P mPresenter;
    protected T mTask;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        mPresenter = (P) ClassTypeHelp.getT(this, 0);
        mTask = (T) ClassTypeHelp.getT(this, 1);
        if (mPresenter != null)
            mPresenter.onAttachView(this, mTask);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        // Here super.onDestroy, which dismisses the dialog, runs before the presenter is detached.
        super.onDestroy();
        if (mPresenter != null)
            mPresenter.onDetachView();
    }

    @Override
    public void showLoadding() {
        showDialog();
    }

    @Override
    public void hiddenLoadding() {
        hiddenDialog();
    }

    @Override
    public void queryFail() {
        queryNetworkFaild();
    }

    @Override
    public void queryComplete() {
        queryNetworkComplete();
    }

    @Override
    public void querySuccess(List<E> list) {
        queryNetworkSuccess(list);
    }
}
