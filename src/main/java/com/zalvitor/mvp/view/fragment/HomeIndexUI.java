/*
 * Home tab whose shortcut buttons each open another screen. Three click handlers share the work.
 * clickGroup opens the order manager, order statistics or partner screen. clickOrderManager opens
 * the order manager with a "position" extra chosen by the tapped button. clickOhter opens
 * contacts, the camera scanner behind a permission check, or merchant intake, or sends
 * HomeUI.NOTIFY_ACTION as a local broadcast.
 */
package com.zalvitor.mvp.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.LocalBroadcastManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalvitor.R;
import com.zalvitor.mvp.base.BaseFragment;
import com.zalvitor.mvp.view.activity.ContactsUI;
import com.zalvitor.mvp.view.activity.HomeUI;
import com.zalvitor.mvp.view.activity.InputZbarUI;
import com.zalvitor.mvp.view.activity.OrderManagerUI;
import com.zalvitor.mvp.view.activity.OrderStatisticsUI;
import com.zalvitor.mvp.view.activity.PartnerUI;
import com.zalvitor.utils.PermissionUtils;
import com.zbar.lib.CaptureActivity;

/**
 * 类描述：首页
 */

public class HomeIndexUI extends BaseFragment {

    /**
     * One helper instance serves both the camera permission check and the request.
     */
    PermissionUtils permissionUtils = new PermissionUtils();
    public static HomeIndexUI newInstance(Bundle bundle) {
        HomeIndexUI fragment = new HomeIndexUI();
        fragment.setArguments(bundle);
        return fragment;
    }


    @NonNull
    @Override
    protected View initViews(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_index, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @OnClick({R.id.rv_all_orderManager, R.id.rv_all_orderStatistics, R.id.rv_all_group})
    public void clickGroup(View view) {
        if (view.getId() == R.id.rv_all_orderManager) {
            Intent intent = new Intent(mActivity, OrderManagerUI.class);
            // Uses position 4, one past the 0 to 3 that clickOrderManager sends for its four
            // buttons.
            intent.putExtra("position", 4);
            startActivity(intent);
        } else if (view.getId() == R.id.rv_all_orderStatistics) {
            Intent intent = new Intent(mActivity, OrderStatisticsUI.class);
            startActivity(intent);
        } else if (view.getId() == R.id.rv_all_group) {
            Intent intent = new Intent(mActivity, PartnerUI.class);
            startActivity(intent);
        }
    }

    @OnClick({R.id.tv_today_order, R.id.tv_yestoday_order, R.id.tv_threeday_order, R.id.tv_moreday_order})
    public void clickOrderManager(View view) {
        // The intent is created before branching, but it is only started when the id matches. For
        // example, tv_threeday_order sends position 2.
        Intent intent = new Intent(mActivity, OrderManagerUI.class);
        if (view.getId() == R.id.tv_today_order) {
            intent.putExtra("position", 0);
            startActivity(intent);
        } else if (view.getId() == R.id.tv_yestoday_order) {
            intent.putExtra("position", 1);
            startActivity(intent);
        } else if (view.getId() == R.id.tv_threeday_order) {
            intent.putExtra("position", 2);
            startActivity(intent);
        } else if (view.getId() == R.id.tv_moreday_order) {
            intent.putExtra("position", 3);
            startActivity(intent);
        }
    }

    @OnClick({R.id.iv_phone, R.id.iv_scan, R.id.iv_into,R.id.iv_ad})
    public void clickOhter(View view) {
        if (view.getId() == R.id.iv_phone) {
            Intent intent = new Intent(mActivity, ContactsUI.class);
            startActivity(intent);
        } else if (view.getId() == R.id.iv_scan) {
            // The scanner opens only when camera permission is already granted at the time of the
            // tap.
            boolean hasPermissionGranted = permissionUtils.checkPermissionEnable(mActivity,android.Manifest.permission.CAMERA);
            if(hasPermissionGranted){
                Intent intent2 = new Intent(mActivity, CaptureActivity.class);
                startActivity(intent2);
            }else {
                // The scanner is not opened in this branch. 116 is the request code that will
                // identify this request in the permission result.
                permissionUtils.grantedPermission(mActivity, new String[]{android.Manifest.permission.CAMERA}, 116);
            }
        } else if (view.getId() == R.id.iv_into) {
           // 商户引入
            Intent intent = new Intent(mActivity, InputZbarUI.class);
            startActivity(intent);
        } else if (view.getId() == R.id.iv_ad){
            // 跳转保险界面
            LocalBroadcastManager.getInstance(mActivity).sendBroadcast(new Intent(HomeUI.NOTIFY_ACTION));

        }
    }

}
