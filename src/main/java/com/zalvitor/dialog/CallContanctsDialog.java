/*
 * Shows a title-less, non-cancelable confirm dialog with two buttons. OK checks the call
 * permission and then opens the dialer with the number given to setPhone; if the permission is
 * missing, it asks for it instead. Both buttons close the dialog afterwards.
 */
package com.zalvitor.dialog;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalvitor.R;
import com.zalvitor.utils.PermissionUtils;
import com.zalvitor.utils.ToastUtils;

/**
 * 打电话的dialog
 */

public class CallContanctsDialog extends Dialog{
    @BindView(R.id.cancle)
    Button mCancle;
    @BindView(R.id.ok)
    Button mOk;
    Context mContext;
    String phone;
    /**
     * Static, so every instance of the dialog shares one helper.
     */
    static PermissionUtils permissionUtils = new PermissionUtils();

    /**
     * The context must be an Activity, because callPhone casts it for the permission calls.
     */
    public CallContanctsDialog(@NonNull Context context) {
        super(context);
        this.mContext = context;
        // The feature must be requested before setContentView, or Android throws.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.call_contacts_dialog);
        ButterKnife.bind(this);
        setCancelable(false);
    }

    public void setPhone(@NonNull String phone) {
        this.phone = phone;
    }

    /**
     * Any clicked view other than the cancel button is treated as OK.
     */
    @OnClick({R.id.cancle,R.id.ok})
    public void click(View v) {
        if(mCancle.equals(v)){
            this.dismiss();
        }else{
            callPhone();
            this.dismiss();
        }
    }

    private void callPhone() {
        boolean enable = permissionUtils.checkPermissionEnable((Activity) mContext, Manifest.permission.CALL_PHONE);
        if(enable){
            // Covers both a null number and an empty one, which happens when setPhone was never
            // called.
            if(TextUtils.isEmpty(phone)){
                ToastUtils.showMsg("电话号码不可以为空");
            }else{
                // ACTION_DIAL only fills the number into the dialer; the user still places the
                // call there.
                Intent phoneIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
                getContext().startActivity(phoneIntent);
            }
        }else{
            // The request result goes to the Activity with code 116. The dialog is dismissed
            // anyway, so the user must open it again after granting.
            permissionUtils.grantedPermission((Activity) mContext,new String[]{Manifest.permission.CALL_PHONE},116);
        }
    }
}
