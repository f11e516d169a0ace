/*
 * Finds the popup's radio group, OK button and background view in its inflated layout and stores
 * them in its fields. unbind clears them again.
 */
package com.zalvitor.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvitor.R;
import com.zalvitor.view.AutoRadioGrounp;

public class OrderTimeSelectPopuWindow_ViewBinding implements Unbinder {
    private OrderTimeSelectPopuWindow target;

    @UiThread
    public OrderTimeSelectPopuWindow_ViewBinding(OrderTimeSelectPopuWindow target, View source) {
        this.target = target;

        // Throws if the id is missing or the view has another type; the field text is used in the
        // error message.
        target.mRadioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'mRadioGroup'", AutoRadioGrounp.class);
        target.mBtnOk = Utils.findRequiredViewAsType(source, R.id.btn_ok, "field 'mBtnOk'", Button.class);
        target.mView = Utils.findRequiredView(source, R.id.bg, "field 'mView'");
    }

    @Override
    @CallSuper
    public void unbind() {
        OrderTimeSelectPopuWindow target = this.target;
        // A second unbind throws, since target is cleared below after the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRadioGroup = null;
        target.mBtnOk = null;
        target.mView = null;
    }
}
