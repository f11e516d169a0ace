/*
 * Binds ResetPasswordUI's three password fields and its ok button to views found in the layout,
 * and undoes that binding in unbind. A click on the button goes through a debouncing listener to
 * target.click.
 */
package com.zalvitor.mvp.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvitor.R;

public class ResetPasswordUI_ViewBinding implements Unbinder {
  private ResetPasswordUI target;

  /**
   * Kept so that unbind can detach the click listener from the ok button.
   */
  private View view2131689664;

  @UiThread
  public ResetPasswordUI_ViewBinding(ResetPasswordUI target) {
    // When no source view is given, the window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ResetPasswordUI_ViewBinding(final ResetPasswordUI target, View source) {
    this.target = target;

    View view;
    target.mEdtOldPass = Utils.findRequiredViewAsType(source, R.id.edt_old_pass, "field 'mEdtOldPass'", EditText.class);
    target.mEdtNewPass = Utils.findRequiredViewAsType(source, R.id.edt_new_pass, "field 'mEdtNewPass'", EditText.class);
    target.mEdtSurenewPass = Utils.findRequiredViewAsType(source, R.id.edt_surenew_pass, "field 'mEdtSurenewPass'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_ok, "method 'click'");
    view2131689664 = view;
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
    ResetPasswordUI target = this.target;
    // A second unbind throws. target is cleared first, so any later call trips this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEdtOldPass = null;
    target.mEdtNewPass = null;
    target.mEdtSurenewPass = null;

    view2131689664.setOnClickListener(null);
    view2131689664 = null;
  }
}
