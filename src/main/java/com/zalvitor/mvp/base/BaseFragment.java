/*
 * Base fragment that splits view setup into two steps. Subclasses build their view in initViews.
 * initDatas, which does nothing by default, runs once that view exists. mActivity holds the host
 * activity from onAttach onward.
 */
package com.zalvitor.mvp.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class BaseFragment extends Fragment {
    protected Activity mActivity;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mActivity = getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view a subclass returns here becomes the fragment's view and is the one passed to
        // onViewCreated.
        return initViews(inflater, container);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Called after onCreateView returns, so overrides can use the views initViews created.
        initDatas();
    }

    protected abstract View initViews(LayoutInflater inflater, ViewGroup container);

    protected void initDatas() {
    }
}
