/*
 * Shows the logged-in shop's user name and a system-message icon, and opens other screens from a
 * set of clickable entries. When its view is built it binds the widgets, registers its observer
 * with PushSystemMsgManager and fills the name from the login record stored as JSON in shared
 * preferences. The message icon is set from a stored flag in onStart and changed later by observer
 * callbacks. Tapping the icon passes false to the manager's notifySystemMsg. The observer
 * registered here is removed again in onDestroy.
 */
package com.zalvitor.mvp.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.zalvitor.R;
import com.zalvitor.common.Constant;
import com.zalvitor.mvp.base.BaseFragment;
import com.zalvitor.mvp.bean.LoginBean;
import com.zalvitor.mvp.help.LogoutAction;
import com.zalvitor.mvp.observable.PushSystemMsgManager;
import com.zalvitor.mvp.observable.SystemMsgObserver;
import com.zalvitor.mvp.view.activity.AboutUI;
import com.zalvitor.mvp.view.activity.ContactsUI;
import com.zalvitor.mvp.view.activity.FeedbackUI;
import com.zalvitor.mvp.view.activity.LoginUI;
import com.zalvitor.mvp.view.activity.MoneyRecordUI;
import com.zalvitor.mvp.view.activity.PartnerUI;
import com.zalvitor.mvp.view.activity.ResetPasswordUI;
import com.zalvitor.mvp.view.activity.ShopInfoUI;
import com.zalvitor.mvp.view.activity.SystemMsgUI;
import com.zalvitor.utils.SharePrefrencesUtil;

public class HomeMyUI extends BaseFragment {

    @BindView(R.id.tv_shop_name)
    TextView mTvShopName;
    @BindView(R.id.iv_shop_icon)
    ImageView mIvShopIcon;
    @BindView(R.id.iv_msg)
    ImageView mIvMsg;

    /**
     * Creates the fragment and attaches the given bundle as its arguments.
     */
    public static HomeMyUI newInstance(Bundle bundle) {
        HomeMyUI fragment = new HomeMyUI();
        fragment.setArguments(bundle);
        return fragment;
    }

    @NonNull
    @Override
    protected View initViews(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        ButterKnife.bind(this, view);

        // Registration happens once per view creation. The observer field is initialised with the
        // instance, so it is already non-null here.
        registerSystemMsgNotify();

        // Relies on a login record having been stored under KEY_USERBEAN before this screen is
        // shown; its userName becomes the visible shop name.
        String json = SharePrefrencesUtil.getInstance().getString(Constant.KEY_USERBEAN);
        LoginBean loginBean = JSON.parseObject(json, LoginBean.class);
        mTvShopName.setText(loginBean.userName);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Only switches to the "new" icon when the flag is true. Otherwise it leaves whatever
        // image the layout or an earlier observer callback set.
        if (SharePrefrencesUtil.getInstance().getBoolean(Constant.NOTIFY_SYSTEM_MSG)) {
            mIvMsg.setImageResource(R.mipmap.ic_msg_new);
        }
    }

    /**
     * One handler serves nine view ids and dispatches by comparing view.getId() against each id in
     * turn.
     */
    @OnClick({R.id.tv_shop_zbar, R.id.tv_money_record, R.id.tv_contanct, R.id.tv_partner, R.id.tv_about, R.id.tv_feedback, R.id.tv_repassword, R.id.btn_quit, R.id.iv_msg})
    public void click(View view) {
        if (view.getId() == R.id.tv_shop_zbar) {
            Intent intent = new Intent(mActivity, ShopInfoUI.class);
            startActivity(intent);
        } else if (view.getId() == R.id.tv_money_record) {
            Intent intent = new Intent(mActivity, MoneyRecordUI.class);
            startActivity(intent);
        } else if (view.getId() == R.id.tv_contanct) {
            startActivity(new Intent(mActivity, ContactsUI.class));
        } else if (view.getId() == R.id.tv_partner) {
            Intent intent = new Intent(mActivity, PartnerUI.class);
            startActivity(intent);
        } else if (view.getId() == R.id.tv_about) {
            Intent intent = new Intent(mActivity, AboutUI.class);
            startActivity(intent);
        } else if (view.getId() == R.id.tv_feedback) {
            Intent intent = new Intent(mActivity, FeedbackUI.class);
            startActivity(intent);
        } else if (view.getId() == R.id.tv_repassword) {
            Intent intent = new Intent(mActivity, ResetPasswordUI.class);
            startActivity(intent);
        } else if (view.getId() == R.id.btn_quit) {
            // Logout runs before the login screen starts. Finishing the host activity keeps back
            // navigation from returning to this logged-in screen.
            LogoutAction.logout();
            Intent intent = new Intent(mActivity, LoginUI.class);
            startActivity(intent);
            mActivity.finish();
        } else if (view.getId() == R.id.iv_msg) {
            Intent intent = new Intent(mActivity, SystemMsgUI.class);
            startActivity(intent);
            // After opening the message list, false goes through the manager so that the unread
            // state is cleared.
            PushSystemMsgManager.getInstance().notifySystemMsg(false);
        }
    }

    private void registerSystemMsgNotify() {
        PushSystemMsgManager.getInstance().addObserver(observer);
    }

    /**
     * The same instance is passed to both addObserver and removeObserver, so it must stay this one
     * field for removal to match.
     */
    public SystemMsgObserver observer = new SystemMsgObserver() {
        @Override
        public void notifySystemMsg(boolean is_new) {
            // true shows the new-message image and false restores the plain one.
            if (is_new) {
                mIvMsg.setImageResource(R.mipmap.ic_msg_new);
            } else {
                mIvMsg.setImageResource(R.mipmap.ic_msg);
            }
        }
    };

    @Override
    public void onDestroy() {
        // Unregistering before super.onDestroy stops the manager from calling back into this
        // fragment's views after it is destroyed.
        PushSystemMsgManager.getInstance().removeObserver(observer);
        super.onDestroy();
    }

}
