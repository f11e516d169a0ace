/*
 * Butter Knife binding for BJNCSelectServerUI. The constructor finds the recycler, the price text
 * view and the empty view under the given root and stores them in the activity's fields; unbind
 * sets them back to null. No click handlers are bound here.
 */
package com.zalvitor.mvp.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvitor.R;

/**
 * Binds the service grid, the balance line and the empty view by id.
 */
public class BJNCSelectServerUI_ViewBinding implements Unbinder {
  private BJNCSelectServerUI target;

  @UiThread
  public BJNCSelectServerUI_ViewBinding(BJNCSelectServerUI target) {
    // Uses the window's decor view as the root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BJNCSelectServerUI_ViewBinding(BJNCSelectServerUI target, View source) {
    this.target = target;

    // Each lookup is required, so a layout without one of these ids makes binding throw instead of
    // leaving a null field.
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", RecyclerView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'mEmptyView'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BJNCSelectServerUI target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycler = null;
    target.mTvPrice = null;
    target.mEmptyView = null;
  }
}
