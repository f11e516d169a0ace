/*
 * Full-screen, transparent, non-cancelable loading dialog built from loadding_layout. The road
 * animation view starts when the dialog is shown and stops when it is dismissed, so playback
 * follows visibility. Callers only need show() and dismiss().
 */
package com.zalvitor.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.zalvitor.R;
import com.zalvitor.utils.DensityUtil;
import com.zalvitor.view.LoaddingPlayView;

public class Loadding extends Dialog {
   ImageView mIvCar;
   LoaddingPlayView mIvRoad;
    public Loadding(@NonNull Context context) {
        super(context);
        // Must happen before the content is set below.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        int screenWidth = DensityUtil.getScreenWidth(getContext());
        int screenHeigth = DensityUtil.getScreenHeigth(getContext());
        // Width and height come from the screen size, so the transparent window covers the whole
        // display; they are set again once the content is in, as installing it resets a floating
        // window to wrap its content.
        attributes.width = screenWidth;
        attributes.height = screenHeigth;
        // The transparent background replaces the default dialog frame, so only the layout is
        // drawn over the screen.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setAttributes(attributes);
        // The back key cannot close it, so the code that shows it must also dismiss it.
        setCancelable(false);

        // With no parent, the root's layout params are dropped; the size comes only from setLayout
        // below.
        View view = LayoutInflater.from(context).inflate(R.layout.loadding_layout, null, false);
        mIvCar = (ImageView) view.findViewById(R.id.iv_car);
        mIvRoad = (LoaddingPlayView) view.findViewById(R.id.iv_road);
        setContentView(view);
        window.setLayout(screenWidth, screenHeigth);


        // A Dialog keeps one dismiss listener and one show listener, so a caller that sets its own
        // would replace these and the animation would not stop or start.
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                mIvRoad.stopPlay();
            }
        });
        setOnShowListener(new OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                mIvRoad.startPlay();
            }
        });
    }

}
