/*
 * Popup that fills the area below the action bar and lets the user pick an order time range from
 * five radio buttons. The group's listener turns the checked id into a code string kept in
 * currentTime. The OK button hands that string to the OnTimeSelected callback and closes the
 * popup. Tapping the background view closes it without reporting. initCheked preselects a button
 * by its index in ids.
 */
package com.zalvitor.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.IdRes;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupWindow;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalvitor.R;
import com.zalvitor.utils.DateUtils;
import com.zalvitor.utils.DensityUtil;
import com.zalvitor.view.AutoRadioGrounp;

public class OrderTimeSelectPopuWindow extends PopupWindow {
    @BindView(R.id.radioGroup)
    AutoRadioGrounp mRadioGroup;
    @BindView(R.id.btn_ok)
    Button mBtnOk;
    @BindView(R.id.bg)
    View mView;
    OnTimeSelected mListener;
    /**
     * Index order for initCheked: 0 today, 1 yesterday, 2 three, 3 more, 4 all.
     */
    int[] ids = {R.id.time_tody, R.id.time_yesterday, R.id.time_three, R.id.time_more, R.id.time_all};
    /**
     * Stays null until a check change has happened, so OK tapped before any selection reports
     * null.
     */
    String currentTime;

    public OrderTimeSelectPopuWindow(Context context, OnTimeSelected listener) {
        super(context);
        this.mListener = listener;
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.ordermanager_select_dialog, null, false);
        // Fills the annotated fields through the generated binding; they are used just below, so
        // this must come first.
        ButterKnife.bind(this, view);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // Example: screen 1920 minus status bar 72 minus action bar 168 gives a 1680 px tall popup
        // covering everything under the toolbar.
        float height = DensityUtil.getScreenHeigth(context) - DensityUtil.getStatusBarHeight(context)
                - DensityUtil.getActionBarSize(context);
        setHeight((int) height);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOutsideTouchable(true);
        setTouchable(true);
        // Focusable lets the back key close the popup, and the background drawable above lets
        // outside touches dismiss it.
        setFocusable(true);
        mView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        mRadioGroup.setOnCheckedChangeListener(new AutoRadioGrounp.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(AutoRadioGrounp group, @IdRes int checkedId) {
                // Each of the five known ids overwrites this date, so the date stays only for an
                // id outside the five.
                currentTime = DateUtils.getCurrentDate("yyyyMMdd");
                // Codes sent to the listener: all gives an empty string, today "0", yesterday "1",
                // three "2", more "3".
                if (checkedId == R.id.time_all) {
                    currentTime = "";
                } else if (checkedId == R.id.time_tody) {
                    currentTime = "0";
                } else if (checkedId == R.id.time_yesterday) {
                    currentTime = "1";
                } else if (checkedId == R.id.time_three) {
                    currentTime = "2";
                } else if (checkedId == R.id.time_more) {
                    currentTime = "3";
                }
            }
        });
        mBtnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onSelected(currentTime);
                }
                // Dismissed whether or not a listener was supplied.
                dismiss();
            }
        });
    }

    public void initCheked(int i) {
        // i must be 0 to 4, or the array access throws ArrayIndexOutOfBoundsException.
        mRadioGroup.check(ids[i]);
    }

    /**
     * 回调
     */
    public interface OnTimeSelected {
        void onSelected(String time);
    }
}
