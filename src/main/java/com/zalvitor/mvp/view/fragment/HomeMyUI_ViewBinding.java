/*
 * Butter Knife binding for HomeMyUI. The constructor stores three views under the fragment's view
 * in its fields: tv_shop_name, iv_shop_icon and iv_msg. It also sends debounced clicks from iv_msg
 * and eight more views to the same click method, which gets the clicked view and must tell them
 * apart by id. Apart from iv_msg, the clickable views are held only in this binding. unbind clears
 * the three fields and detaches all nine listeners.
 */
package com.zalvitor.mvp.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvitor.R;

/**
 * Binds the shop's name, icon and message icon; every row, the quit button and the message icon go
 * to click.
 */
public class HomeMyUI_ViewBinding implements Unbinder {
  private HomeMyUI target;

  /**
   * iv_msg is both a fragment field and a click source; this reference is kept so its listener can
   * be removed.
   */
  private View ivMsgView;

  /**
   * Holds tv_shop_zbar. This field and the seven below it exist only so unbind can remove their
   * listeners.
   */
  private View view2131689728;

  /**
   * Holds tv_money_record.
   */
  private View view2131689729;

  /**
   * Holds tv_contanct.
   */
  private View view2131689730;

  /**
   * Holds tv_partner.
   */
  private View view2131689731;

  /**
   * Holds tv_about.
   */
  private View view2131689732;

  /**
   * Holds tv_feedback.
   */
  private View view2131689733;

  /**
   * Holds tv_repassword.
   */
  private View view2131689734;

  /**
   * Holds btn_quit.
   */
  private View view2131689735;

  @UiThread
  public HomeMyUI_ViewBinding(final HomeMyUI target, View source) {
    this.target = target;

    View view;
    target.mTvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'mTvShopName'", TextView.class);
    target.mIvShopIcon = Utils.findRequiredViewAsType(source, R.id.iv_shop_icon, "field 'mIvShopIcon'", ImageView.class);
    // The view is found once, cast for the mIvMsg field and also used for the click handler, so
    // both refer to the same view.
    view = Utils.findRequiredView(source, R.id.iv_msg, "field 'mIvMsg' and method 'click'");
    target.mIvMsg = Utils.castView(view, R.id.iv_msg, "field 'mIvMsg'", ImageView.class);
    ivMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // From here on, each view is bound only for clicks, with no fragment field. All eight share
    // the click method.
    view = Utils.findRequiredView(source, R.id.tv_shop_zbar, "method 'click'");
    view2131689728 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_money_record, "method 'click'");
    view2131689729 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_contanct, "method 'click'");
    view2131689730 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_partner, "method 'click'");
    view2131689731 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_about, "method 'click'");
    view2131689732 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_feedback, "method 'click'");
    view2131689733 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_repassword, "method 'click'");
    view2131689734 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // The quit button goes to the same click method as the rows, so that method must handle its id
    // as well.
    view = Utils.findRequiredView(source, R.id.btn_quit, "method 'click'");
    view2131689735 = view;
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
    HomeMyUI target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvShopName = null;
    target.mIvShopIcon = null;
    target.mIvMsg = null;

    // Every listener is removed before its reference is dropped, so a late tap cannot reach click
    // after unbinding.
    ivMsgView.setOnClickListener(null);
    ivMsgView = null;
    view2131689728.setOnClickListener(null);
    view2131689728 = null;
    view2131689729.setOnClickListener(null);
    view2131689729 = null;
    view2131689730.setOnClickListener(null);
    view2131689730 = null;
    view2131689731.setOnClickListener(null);
    view2131689731 = null;
    view2131689732.setOnClickListener(null);
    view2131689732 = null;
    view2131689733.setOnClickListener(null);
    view2131689733 = null;
    view2131689734.setOnClickListener(null);
    view2131689734 = null;
    view2131689735.setOnClickListener(null);
    view2131689735 = null;
  }
}
