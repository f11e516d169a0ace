/*
 * Butter Knife binding for HomeBxFragment. The only constructor takes the fragment's own view as
 * the root. It finds tpybx, ygbx and ddcx and sends each debounced click to click, which gets the
 * clicked view to tell them apart. No fields are bound on the fragment, and unbind only detaches
 * the three listeners.
 */
package com.zalvitor.mvp.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvitor.R;

/**
 * Routes the three insurers' clicks to click.
 */
public class HomeBxFragment_ViewBinding implements Unbinder {
  private HomeBxFragment target;

  /**
   * These three view fields hold tpybx, ygbx and ddcx in that order, kept only so unbind can
   * remove their listeners.
   */
  private View view2131689724;

  private View view2131689725;

  private View view2131689726;

  @UiThread
  public HomeBxFragment_ViewBinding(final HomeBxFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tpybx, "method 'click'");
    view2131689724 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ygbx, "method 'click'");
    view2131689725 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ddcx, "method 'click'");
    view2131689726 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131689724.setOnClickListener(null);
    view2131689724 = null;
    view2131689725.setOnClickListener(null);
    view2131689725 = null;
    view2131689726.setOnClickListener(null);
    view2131689726 = null;
  }
}
