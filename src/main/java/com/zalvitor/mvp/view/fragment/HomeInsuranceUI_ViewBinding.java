/*
 * Butter Knife binding for HomeInsuranceUI. The constructor looks up the toolbar, the container
 * and the web view under the fragment's view and stores them in its fields; unbind sets them back
 * to null. No click handlers are bound here.
 */
package com.zalvitor.mvp.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvitor.R;

/**
 * Binds the insurance tab's toolbar, container and web view by id.
 */
public class HomeInsuranceUI_ViewBinding implements Unbinder {
  private HomeInsuranceUI target;

  @UiThread
  public HomeInsuranceUI_ViewBinding(HomeInsuranceUI target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mContainer = Utils.findRequiredViewAsType(source, R.id.container, "field 'mContainer'", LinearLayout.class);
    target.mWebview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'mWebview'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeInsuranceUI target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mContainer = null;
    target.mWebview = null;
  }
}
