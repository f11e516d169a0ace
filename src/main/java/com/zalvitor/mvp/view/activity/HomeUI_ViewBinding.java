/*
 * Binds and releases the five HomeUI view fields. The constructors look up each view by id under
 * the given root, which defaults to the window's decor view, and unbind sets them all to null.
 */
package com.zalvitor.mvp.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvitor.R;
import com.zalvitor.view.NoScrollerViewPager;
import com.zalvitor.view.NotifyRadioButton;

public class HomeUI_ViewBinding implements Unbinder {
  private HomeUI target;

  @UiThread
  public HomeUI_ViewBinding(HomeUI target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeUI_ViewBinding(HomeUI target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if a view is missing or has another type, and the error
    // message names the field.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", NoScrollerViewPager.class);
    target.mHomeIndex = Utils.findRequiredViewAsType(source, R.id.home_index, "field 'mHomeIndex'", RadioButton.class);
    target.mHomeBx = Utils.findRequiredViewAsType(source, R.id.home_bx, "field 'mHomeBx'", RadioButton.class);
    target.mHomeMy = Utils.findRequiredViewAsType(source, R.id.home_my, "field 'mHomeMy'", NotifyRadioButton.class);
    target.mBottomRadiogroup = Utils.findRequiredViewAsType(source, R.id.bottom_radiogroup, "field 'mBottomRadiogroup'", RadioGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeUI target = this.target;
    // A second unbind throws rather than passing silently, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.mHomeIndex = null;
    target.mHomeBx = null;
    target.mHomeMy = null;
    target.mBottomRadiogroup = null;
  }
}
