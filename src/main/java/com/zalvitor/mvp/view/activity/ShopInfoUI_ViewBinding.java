/*
 * Looks up three required views in ShopInfoUI's layout, stores them in the activity's fields, and
 * clears those fields again on unbind. The one-argument constructor uses the window's decor view
 * as the search root, and unbind works once only because a second call throws.
 */
package com.zalvitor.mvp.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvitor.R;

public class ShopInfoUI_ViewBinding implements Unbinder {
  private ShopInfoUI target;

  @UiThread
  public ShopInfoUI_ViewBinding(ShopInfoUI target) {
    // Searches the whole window, so the activity's content must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopInfoUI_ViewBinding(ShopInfoUI target, View source) {
    this.target = target;

    // findRequiredViewAsType fails at bind time if the id is absent or the view is not the given
    // type; the quoted field name goes into that error message.
    target.mIvShopIcon = Utils.findRequiredViewAsType(source, R.id.iv_shop_icon, "field 'mIvShopIcon'", ImageView.class);
    target.mIvShopZbar = Utils.findRequiredViewAsType(source, R.id.iv_shop_zbar, "field 'mIvShopZbar'", ImageView.class);
    target.mTvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'mTvShopName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopInfoUI target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields are, so a repeated unbind hits the null check above
    // and throws.
    this.target = null;

    target.mIvShopIcon = null;
    target.mIvShopZbar = null;
    target.mTvShopName = null;
  }
}
