/*
 * Butter Knife binding for OrderStatisticsUI. The constructor finds five views under the root. The
 * four text views startTime, endTime, product and status are stored in the activity's fields and
 * also get click handlers. The ok view only gets a click handler. Every click goes to the same
 * onClick, which gets the clicked view and must tell them apart. unbind clears the four fields and
 * detaches all five listeners, so the binding can be cleared exactly once.
 */
package com.zalvitor.mvp.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvitor.R;

/**
 * Binds the four filter fields and the OK button; all five clicks go to onClick, which tells them
 * apart by id.
 */
public class OrderStatisticsUI_ViewBinding implements Unbinder {
  private OrderStatisticsUI target;

  /**
   * Each of these view fields keeps a reference to a clickable view only so unbind can remove its
   * listener.
   */
  private View startTimeView;

  private View endTimeView;

  private View productView;

  private View statusView;

  /**
   * Holds the ok view. Unlike the other four, it has no field on the activity.
   */
  private View view2131689709;

  @UiThread
  public OrderStatisticsUI_ViewBinding(OrderStatisticsUI target) {
    // Uses the window's decor view as the root, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderStatisticsUI_ViewBinding(final OrderStatisticsUI target, View source) {
    this.target = target;

    View view;
    // The view is found once, then cast for the field and also used as the click source, so the
    // field and the handler always refer to the same view. A wrong view type makes castView throw.
    view = Utils.findRequiredView(source, R.id.startTime, "field 'mStartTime' and method 'onClick'");
    target.mStartTime = Utils.castView(view, R.id.startTime, "field 'mStartTime'", TextView.class);
    startTimeView = view;
    // Debounced, so a fast second tap on a filter field is dropped rather than handled twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.endTime, "field 'mEndTime' and method 'onClick'");
    target.mEndTime = Utils.castView(view, R.id.endTime, "field 'mEndTime'", TextView.class);
    endTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.product, "field 'mProduct' and method 'onClick'");
    target.mProduct = Utils.castView(view, R.id.product, "field 'mProduct'", TextView.class);
    productView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.status, "field 'mStatus' and method 'onClick'");
    target.mStatus = Utils.castView(view, R.id.status, "field 'mStatus'", TextView.class);
    statusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // ok is looked up only for its click handler; the activity keeps no field for it.
    view = Utils.findRequiredView(source, R.id.ok, "method 'onClick'");
    view2131689709 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderStatisticsUI target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mStartTime = null;
    target.mEndTime = null;
    target.mProduct = null;
    target.mStatus = null;

    // Each listener is removed before its reference is dropped, so a late tap cannot call onClick
    // after unbinding.
    startTimeView.setOnClickListener(null);
    startTimeView = null;
    endTimeView.setOnClickListener(null);
    endTimeView = null;
    productView.setOnClickListener(null);
    productView = null;
    statusView.setOnClickListener(null);
    statusView = null;
    view2131689709.setOnClickListener(null);
    view2131689709 = null;
  }
}
