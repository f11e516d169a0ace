/*
 * Looks up the ten views OrderInfoUI shows, nine text views and one image view, under a root view
 * and assigns them to its fields, and unbind clears all ten. There are no click bindings, so
 * nothing else needs releasing. Construction fails if the layout lacks any of these ids, and
 * unbind fails if called a second time.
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

public class OrderInfoUI_ViewBinding implements Unbinder {
  private OrderInfoUI target;

  @UiThread
  public OrderInfoUI_ViewBinding(OrderInfoUI target) {
    // Uses the activity window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderInfoUI_ViewBinding(OrderInfoUI target, View source) {
    this.target = target;

    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'mTvOrderTime'", TextView.class);
    target.mTvServerTime = Utils.findRequiredViewAsType(source, R.id.tv_server_time, "field 'mTvServerTime'", TextView.class);
    target.mTvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'mTvOrderNumber'", TextView.class);
    target.mTvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'mTvUsername'", TextView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    target.mTvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'mTvRemark'", TextView.class);
    // The field name differs from the view id here, so a rename must keep the layout id and this
    // lookup in step.
    target.mTvGroup = Utils.findRequiredViewAsType(source, R.id.tv_group_address, "field 'mTvGroup'", TextView.class);
    target.mIvIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'mIvIcon'", ImageView.class);
    target.mMercialName = Utils.findRequiredViewAsType(source, R.id.tv_mercial_name, "field 'mMercialName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderInfoUI target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later unbind hit the check above.
    this.target = null;

    target.mTvName = null;
    target.mTvOrderTime = null;
    target.mTvServerTime = null;
    target.mTvOrderNumber = null;
    target.mTvUsername = null;
    target.mTvPrice = null;
    target.mTvRemark = null;
    target.mTvGroup = null;
    target.mIvIcon = null;
    target.mMercialName = null;
  }
}
