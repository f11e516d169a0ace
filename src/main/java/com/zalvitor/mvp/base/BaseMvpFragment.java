/*
 * Fragment form of the MVP base: onAttach builds a Loadding dialog from the given context, then
 * takes the presenter and task from ClassTypeHelp.getT and attaches this fragment as the view.
 * onDestroy dismisses the dialog, and the presenter is detached later in onDetach. showDialog and
 * hiddenDialog follow the activity's rules but check finishing on mActivity and use this
 * fragment's own loaddingEnable flag.
 */
package com.zalvitor.mvp.base;

import android.content.Context;

import com.zalvitor.dialog.Loadding;
import com.zalvitor.mvp.help.ClassTypeHelp;

public abstract class BaseMvpFragment<T extends BasePresenter, M extends BaseTask> extends BaseFragment implements BaseView {
    protected T mPresenter;
    protected M mTask;
    protected Loadding mProgressDialog;
    /**
     * Separate from the host activity's flag; when false, showDialog and hiddenDialog do nothing.
     */
    protected boolean loaddingEnable = true;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mProgressDialog = new Loadding(context);
        mPresenter = (T) ClassTypeHelp.getT(this, 0);
        mTask = (M) ClassTypeHelp.getT(this, 1);
        if (mPresenter != null) {
            mPresenter.onAttachView(this, mTask);
        }
    }

    @Override
    public void onDestroy() {
        // Dismissed even when the host is finishing or loading is turned off, so the window does
        // not leak.
        mProgressDialog.dismiss();
        super.onDestroy();
    }

    @Override
    public void onDetach() {

        if (mPresenter != null) {
            mPresenter.onDetachView();
        }

        super.onDetach();
    }

    protected void showDialog() {
        if (loaddingEnable)
            if (!mActivity.isFinishing())
                if (mProgressDialog != null && !mProgressDialog.isShowing() && mProgressDialog.getContext() != null) {
                    mProgressDialog.show();
                }

    }

    protected void hiddenDialog() {
        if (loaddingEnable)
            if (!mActivity.isFinishing())
                if (mProgressDialog != null && mProgressDialog.isShowing() && mProgressDialog.getContext() != null) {
                    mProgressDialog.dismiss();
                }
    }
}
