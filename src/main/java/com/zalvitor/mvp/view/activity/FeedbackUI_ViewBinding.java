/*
 * Butter Knife binding for FeedbackUI. The constructor stores the edt_content box and the tv_count
 * counter in the activity's fields and sends btn_submit's debounced clicks to click. unbind clears
 * both fields and detaches the submit listener.
 */
package com.zalvitor.mvp.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvitor.R;

/**
 * Binds the feedback box and its counter; the submit button (id 2131689618, R.id.btn_submit) goes
 * to click.
 */
public class FeedbackUI_ViewBinding implements Unbinder {
  private FeedbackUI target;

  /**
   * Holds the btn_submit view. The activity has no field for it, so this reference is kept only so
   * unbind can remove its listener.
   */
  private View view2131689618;

  @UiThread
  public FeedbackUI_ViewBinding(FeedbackUI target) {
    // Uses the window's decor view as the root, so the activity's content must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedbackUI_ViewBinding(final FeedbackUI target, View source) {
    this.target = target;

    View view;
    target.mEdtContent = Utils.findRequiredViewAsType(source, R.id.edt_content, "field 'mEdtContent'", EditText.class);
    target.mTvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'mTvCount'", TextView.class);
    // btn_submit is looked up only to attach the click handler; it is never stored on the
    // activity.
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'click'");
    view2131689618 = view;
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
    FeedbackUI target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEdtContent = null;
    target.mTvCount = null;

    // Detaching the listener stops a late tap from reaching an activity whose views are already
    // cleared.
    view2131689618.setOnClickListener(null);
    view2131689618 = null;
  }
}
