/*
 * Toolbar activity that gets its presenter and task from ClassTypeHelp.getT at indexes 0 and 1 and
 * attaches itself as the presenter's view before super.onCreate, so initDatas, which runs inside
 * it, can already use mPresenter. onDestroy detaches before the base dismisses the dialog.
 */
package com.zalvitor.mvp.base;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.zalvitor.mvp.help.ClassTypeHelp;

public abstract class BaseMvpActivity<T extends BasePresenter, M extends BaseTask> extends BaseToolbarActivity implements BaseView {
    protected T mPresenter;
    protected M mTask;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        mPresenter = (T) ClassTypeHelp.getT(this, 0);
        mTask = (M) ClassTypeHelp.getT(this, 1);
        if (mPresenter != null)
            mPresenter.onAttachView(this, mTask);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        if (mPresenter != null)
            mPresenter.onDetachView();
        super.onDestroy();
    }

    @Override
    public void showLoadding() {
        showDialog();
    }

    @Override
    public void hiddenLoadding() {
        hiddenDialog();
    }
}
