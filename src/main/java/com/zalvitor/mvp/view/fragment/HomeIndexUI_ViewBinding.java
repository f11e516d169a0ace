/*
 * Connects eleven buttons in HomeIndexUI's layout to its three click handlers and disconnects them
 * on unbind. For each button, the constructor finds the view by id, keeps it in its own field and
 * installs a debouncing listener that forwards the tapped view to the handler. unbind clears the
 * target, then removes every listener and drops each view reference. There is no one-argument
 * constructor, so the caller must pass the root view to search.
 */
package com.zalvitor.mvp.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvitor.R;

public class HomeIndexUI_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind uses null to detect a second call.
   */
  private HomeIndexUI target;

  /**
   * Each view field holds one bound button so that unbind can remove its listener later.
   */
  private View view2131689738;

  private View view2131689743;

  private View view2131689745;

  private View view2131689739;

  private View view2131689740;

  private View view2131689741;

  private View view2131689742;

  private View view2131689734;

  private View view2131689736;

  private View view2131689737;

  private View view2131689744;

  @UiThread
  public HomeIndexUI_ViewBinding(final HomeIndexUI target, View source) {
    this.target = target;

    // One local is reused for every lookup; the matching field keeps the lasting reference.
    View view;
    // Fails at bind time if the id is missing from the layout; the quoted method name appears in
    // that error.
    view = Utils.findRequiredView(source, R.id.rv_all_orderManager, "method 'clickGroup'");
    view2131689738 = view;
    // ButterKnife's debouncing listener ignores a click that arrives before the previous one has
    // been handled, so a double tap does not open two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The listener calls the constructor's final target parameter, not the field. Only
        // unbind's removal of the listeners stops these calls; nulling the field does not.
        target.clickGroup(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rv_all_orderStatistics, "method 'clickGroup'");
    view2131689743 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickGroup(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rv_all_group, "method 'clickGroup'");
    view2131689745 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickGroup(p0);
      }
    });
    // The four period buttons share clickOrderManager, which tells them apart by the id of the
    // passed view.
    view = Utils.findRequiredView(source, R.id.tv_today_order, "method 'clickOrderManager'");
    view2131689739 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickOrderManager(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_yestoday_order, "method 'clickOrderManager'");
    view2131689740 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickOrderManager(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_threeday_order, "method 'clickOrderManager'");
    view2131689741 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickOrderManager(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_moreday_order, "method 'clickOrderManager'");
    view2131689742 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickOrderManager(p0);
      }
    });
    // The last four buttons go to clickOhter, which branches on the id in the same way.
    view = Utils.findRequiredView(source, R.id.iv_phone, "method 'clickOhter'");
    view2131689734 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickOhter(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_scan, "method 'clickOhter'");
    view2131689736 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickOhter(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_into, "method 'clickOhter'");
    view2131689737 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickOhter(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_ad, "method 'clickOhter'");
    view2131689744 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickOhter(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A repeated unbind throws here before any listener is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Each listener is removed before its reference is dropped, so the view no longer holds a
    // callback into the fragment.
    view2131689738.setOnClickListener(null);
    view2131689738 = null;
    view2131689743.setOnClickListener(null);
    view2131689743 = null;
    view2131689745.setOnClickListener(null);
    view2131689745 = null;
    view2131689739.setOnClickListener(null);
    view2131689739 = null;
    view2131689740.setOnClickListener(null);
    view2131689740 = null;
    view2131689741.setOnClickListener(null);
    view2131689741 = null;
    view2131689742.setOnClickListener(null);
    view2131689742 = null;
    view2131689734.setOnClickListener(null);
    view2131689734 = null;
    view2131689736.setOnClickListener(null);
    view2131689736 = null;
    view2131689737.setOnClickListener(null);
    view2131689737 = null;
    view2131689744.setOnClickListener(null);
    view2131689744 = null;
  }
}
