/*
 * Binds an InputZbarUI's number field and submit button to their views and routes submit clicks to
 * doSubmit, then undoes all of it in unbind. The constructor must run before those fields are
 * used, and unbind may be called only once.
 */
package com.zalvitor.mvp.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatButton;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvitor.R;

public class InputZbarUI_ViewBinding implements Unbinder {
  private InputZbarUI target;

  /**
   * Kept so unbind can detach the click listener from the same view it was set on.
   */
  private View btnSubmitView;

  @UiThread
  public InputZbarUI_ViewBinding(InputZbarUI target) {
    // With no explicit root, lookups search the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InputZbarUI_ViewBinding(final InputZbarUI target, View source) {
    this.target = target;

    target.mEdtNumber = Utils.findRequiredViewAsType(source, R.id.edt_number, "field 'mEdtNumber'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'mBtnSubmit' and method 'doSubmit'");
    target.mBtnSubmit = Utils.castView(view, R.id.btn_submit, "field 'mBtnSubmit'", AppCompatButton.class);
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doSubmit(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InputZbarUI target = this.target;
    // A second unbind fails here instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEdtNumber = null;
    target.mBtnSubmit = null;

    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
