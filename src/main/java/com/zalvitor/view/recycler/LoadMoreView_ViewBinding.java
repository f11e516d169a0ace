/*
 * Binds the three state panels of a LoadMoreView in ButterKnife style: the constructor finds each
 * LinearLayout by id in the source view, which the one-argument form takes to be the target
 * itself, and fails if any is missing. unbind clears those same fields and can run only once.
 */
package com.zalvitor.view.recycler;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvitor.R;

public class LoadMoreView_ViewBinding implements Unbinder {
  private LoadMoreView target;

  @UiThread
  public LoadMoreView_ViewBinding(LoadMoreView target) {
    this(target, target);
  }

  @UiThread
  public LoadMoreView_ViewBinding(LoadMoreView target, View source) {
    this.target = target;

    target.mLoaddingRunning = Utils.findRequiredViewAsType(source, R.id.loadding_running, "field 'mLoaddingRunning'", LinearLayout.class);
    target.mLoaddingFaild = Utils.findRequiredViewAsType(source, R.id.loadding_faild, "field 'mLoaddingFaild'", LinearLayout.class);
    target.mLoaddingEmpty = Utils.findRequiredViewAsType(source, R.id.loadding_empty, "field 'mLoaddingEmpty'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoadMoreView target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLoaddingRunning = null;
    target.mLoaddingFaild = null;
    target.mLoaddingEmpty = null;
  }
}
