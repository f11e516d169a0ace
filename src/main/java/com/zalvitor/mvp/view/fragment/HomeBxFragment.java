/*
 * Shows three insurance choices. Tapping one opens PublicWebviewUI with that insurer's H5 address
 * from Constant and a fixed title. initViews inflates and binds the layout, and ButterKnife routes
 * clicks on the three ids to click.
 */
package com.zalvitor.mvp.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalvitor.R;
import com.zalvitor.common.Constant;
import com.zalvitor.common.PublicWebviewUI;
import com.zalvitor.mvp.base.BaseFragment;

/**
 * 险种
 */

public class HomeBxFragment extends BaseFragment {

    /**
     * Arguments are attached before the fragment is returned, so they are in place before it is
     * added to a screen.
     */
    public static HomeBxFragment newInstance(Bundle bundle) {
        HomeBxFragment fragment = new HomeBxFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @NonNull
    @Override
    protected View initViews(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_bx, container, false);
        // Binding here is what connects the @OnClick handler below; without it taps do nothing.
        ButterKnife.bind(this, view);
        return view;
    }

    @OnClick({R.id.tpybx, R.id.ygbx, R.id.ddcx})
    public void click(View view){
        // Each case builds its own intent carrying KEY_URL and KEY_TITLE. Only the URL constant
        // and the title differ; for example, tapping ygbx opens YGBX_H5_URL.
        switch (view.getId()) {
            case R.id.tpybx:
                Intent intent = new Intent(mActivity, PublicWebviewUI.class);
                intent.putExtra(PublicWebviewUI.KEY_URL, Constant.TPYBX_H5_URL);
                intent.putExtra(PublicWebviewUI.KEY_TITLE,"太平洋车险");
                startActivity(intent);
                break;
            case R.id.ygbx:
                Intent intent1 = new Intent(mActivity, PublicWebviewUI.class);
                intent1.putExtra(PublicWebviewUI.KEY_URL, Constant.YGBX_H5_URL);
                intent1.putExtra(PublicWebviewUI.KEY_TITLE,"阳光车险");
                startActivity(intent1);
                break;
            case R.id.ddcx:
                Intent intent2 = new Intent(mActivity, PublicWebviewUI.class);
                intent2.putExtra(PublicWebviewUI.KEY_URL, Constant.DADI_H5_URL);
                intent2.putExtra(PublicWebviewUI.KEY_TITLE,"大地车险");
                startActivity(intent2);
                break;
            // Only the three ids in the annotation are routed here, so the default branch is not
            // reached through that binding.
            default:
                break;
        }
    }




}
