/*
 * Butter Knife binding for SelectCarTypeUI. It binds no fields. The constructor finds iv_small_car
 * and iv_big_car and sends their debounced clicks to click, which gets the view to tell the two
 * apart. unbind detaches both listeners.
 */
package com.zalvitor.mvp.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvitor.R;

/**
 * Routes the small and the big car's clicks to click.
 */
public class SelectCarTypeUI_ViewBinding implements Unbinder {
  private SelectCarTypeUI target;

  /**
   * Holds the iv_small_car view, kept only so unbind can remove its listener.
   */
  private View view2131689716;

  /**
   * Holds the iv_big_car view, for the same reason.
   */
  private View view2131689717;

  @UiThread
  public SelectCarTypeUI_ViewBinding(SelectCarTypeUI target) {
    // Uses the window's decor view as the root, so the activity's content must be set before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectCarTypeUI_ViewBinding(final SelectCarTypeUI target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_small_car, "method 'click'");
    view2131689716 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_big_car, "method 'click'");
    view2131689717 = view;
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
    // No activity fields were set, so unbind only checks and clears target before detaching the
    // listeners. Calling it twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131689716.setOnClickListener(null);
    view2131689716 = null;
    view2131689717.setOnClickListener(null);
    view2131689717 = null;
  }
}
