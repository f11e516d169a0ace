/*
 * Butter Knife binding for PublicWebviewUI. The constructor finds the progress bar and the
 * container under the given root and stores them in the activity's fields; unbind sets them back
 * to null.
 */
package com.zalvitor.common;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvitor.R;

/**
 * Binds the page's progress bar and the container that receives the web view.
 */
public class PublicWebviewUI_ViewBinding implements Unbinder {
  private PublicWebviewUI target;

  @UiThread
  public PublicWebviewUI_ViewBinding(PublicWebviewUI target) {
    // Uses the window's decor view as the root, so the activity's layout must already be set. A
    // missing id makes the lookup throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PublicWebviewUI_ViewBinding(PublicWebviewUI target, View source) {
    this.target = target;

    target.mProgress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'mProgress'", ProgressBar.class);
    target.mContainer = Utils.findRequiredViewAsType(source, R.id.container, "field 'mContainer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PublicWebviewUI target = this.target;
    // A second unbind throws, so each binding instance can be cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mProgress = null;
    target.mContainer = null;
  }
}
