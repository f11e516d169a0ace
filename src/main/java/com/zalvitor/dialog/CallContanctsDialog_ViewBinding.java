/*
 * Butter Knife binding for CallContanctsDialog. The constructor finds the cancle and ok buttons in
 * the dialog window, stores them in the dialog's fields and sends both buttons' clicks to the same
 * click method. That method gets the clicked view and must tell the two buttons apart itself.
 * unbind clears the fields and detaches both listeners.
 */
package com.zalvitor.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvitor.R;

/**
 * Binds the dialog's two buttons and routes both clicks to click, which tells them apart.
 */
public class CallContanctsDialog_ViewBinding implements Unbinder {
  private CallContanctsDialog target;

  /**
   * The cancle button view, kept only so unbind can remove its listener.
   */
  private View cancleView;

  private View okView;

  @UiThread
  public CallContanctsDialog_ViewBinding(CallContanctsDialog target) {
    // The root is the dialog window's decor view, so the dialog's content must be set before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CallContanctsDialog_ViewBinding(final CallContanctsDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.cancle, "field 'mCancle' and method 'click'");
    target.mCancle = Utils.castView(view, R.id.cancle, "field 'mCancle'", Button.class);
    cancleView = view;
    // Butter Knife's debouncing listener drops a click that comes right after another, so a double
    // tap does not run click twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ok, "field 'mOk' and method 'click'");
    target.mOk = Utils.castView(view, R.id.ok, "field 'mOk'", Button.class);
    okView = view;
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
    CallContanctsDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCancle = null;
    target.mOk = null;

    // Removing the listeners stops the buttons from calling into the dialog once the binding is
    // cleared.
    cancleView.setOnClickListener(null);
    cancleView = null;
    okView.setOnClickListener(null);
    okView = null;
  }
}
