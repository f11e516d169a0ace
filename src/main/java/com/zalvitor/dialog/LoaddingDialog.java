/*
 * DialogFragment form of the loading screen. onCreateView makes the dialog window full-screen and
 * transparent and inflates loadding_layout. onActivityCreated, where DialogFragment installs that
 * view into the dialog, makes it non-cancelable and sets the size again. The road animation runs
 * only between onResume and onPause.
 */
package com.zalvitor.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.zalvitor.R;
import com.zalvitor.utils.DensityUtil;
import com.zalvitor.view.LoaddingPlayView;

public class LoaddingDialog extends DialogFragment {
    ImageView mIvCar;
    LoaddingPlayView mIvRoad;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // getDialog() already exists here because DialogFragment builds the dialog before
        // onCreateView. The feature is requested before the view is installed later in
        // onActivityCreated.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        int screenWidth = DensityUtil.getScreenWidth(getContext());
        int screenHeigth = DensityUtil.getScreenHeigth(getContext());
        attributes.width = screenWidth;
        attributes.height = screenHeigth;
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setAttributes(attributes);

        // The container is used only for layout params; the view is not attached to it.
        View view = inflater.inflate(R.layout.loadding_layout, container, false);
        mIvCar = (ImageView) view.findViewById(R.id.iv_car);
        mIvRoad = (LoaddingPlayView) view.findViewById(R.id.iv_road);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Back press and outside touches do not close it, so the owner must dismiss the fragment.
        getDialog().setCancelable(false);
        // Installing the content resets a floating window to wrap it, so the full-screen size set
        // in onCreateView is applied again.
        getDialog().getWindow().setLayout(DensityUtil.getScreenWidth(getContext()), DensityUtil.getScreenHeigth(getContext()));

    }

    @Override
    public void onResume() {
        super.onResume();
        // Tying playback to resume and pause stops the animation while the screen is in the
        // background and restarts it on return.
        mIvRoad.startPlay();
    }

    @Override
    public void onPause() {
        super.onPause();
        mIvRoad.stopPlay();
    }
}
