/*
 * Wires LoginUI's two text fields, two checkboxes and login button to views found under a root
 * view, sends debounced login-button clicks to onClick, and reverses every assignment in unbind.
 * Each lookup is required, so a layout missing any of these ids fails at construction rather than
 * leaving a null field.
 */
package com.zalvitor.mvp.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatCheckBox;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvitor.R;

public class LoginUI_ViewBinding implements Unbinder {
  private LoginUI target;

  /**
   * Held only so unbind can clear the listener on the exact view it was set on.
   */
  private View btnLoginView;

  @UiThread
  public LoginUI_ViewBinding(LoginUI target) {
    // Defaults the search root to the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginUI_ViewBinding(final LoginUI target, View source) {
    this.target = target;

    target.mUsername = Utils.findRequiredViewAsType(source, R.id.username, "field 'mUsername'", EditText.class);
    target.mPassword = Utils.findRequiredViewAsType(source, R.id.password, "field 'mPassword'", EditText.class);
    target.mCheckboxRemember = Utils.findRequiredViewAsType(source, R.id.checkbox_remember, "field 'mCheckboxRemember'", AppCompatCheckBox.class);
    target.mCheckboxAutoLogin = Utils.findRequiredViewAsType(source, R.id.checkbox_autoLogin, "field 'mCheckboxAutoLogin'", AppCompatCheckBox.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'mBtnLogin' and method 'onClick'");
    target.mBtnLogin = Utils.castView(view, R.id.btn_login, "field 'mBtnLogin'", AppCompatButton.class);
    btnLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginUI target = this.target;
    // Guards against a second unbind; target is nulled before the fields, so this check trips on
    // any repeat call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mUsername = null;
    target.mPassword = null;
    target.mCheckboxRemember = null;
    target.mCheckboxAutoLogin = null;
    target.mBtnLogin = null;

    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
  }
}
