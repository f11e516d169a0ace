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
import com.zalvitor.common.PublicWebviewUI;
import com.zalvitor.mvp.base.BaseFragment;

/**
 * 险种
 */

public class HomeBxFragment extends BaseFragment {

    /**
     * Arguments are passed straight through; this fragment reads none of them itself.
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
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * One handler for three buttons; each opens the shared web view screen with a URL and title
     * for that provider.
     */
    @OnClick({R.id.tpybx, R.id.ygbx, R.id.ddcx})
    public void click(View view){
        switch (view.getId()) {
            case R.id.tpybx:
                Intent intent = new Intent(mActivity, PublicWebviewUI.class);
                // PublicWebviewUI reads "key_url" and "key_title", so these keys must match it
                // exactly.
                intent.putExtra("key_url", "http://m.ecpic.com.cn/mobilecar/sales/businessCollect/quickQuote?sourceType=FA&otherSource=4019&channel=01&isShow=1");
                intent.putExtra("key_title","太平洋车险");
                startActivity(intent);
                break;
            case R.id.ygbx:
                Intent intent1 = new Intent(mActivity, PublicWebviewUI.class);
                intent1.putExtra("key_url", "http://mchanxian.sinosig.com/car/baseInformation/baseInformation.jsp?agentCode=YOUR_AGENT_CODE&accountType=5");
                intent1.putExtra("key_title","阳光车险");
                startActivity(intent1);
                break;
            case R.id.ddcx:
                Intent intent2 = new Intent(mActivity, PublicWebviewUI.class);
                intent2.putExtra("key_url", "http://www.95590.cn/ebiz/view/onlinePartnerMobile/opmBaseInfo.jsp?utm_source=shcl");
                intent2.putExtra("key_title","大地车险");
                startActivity(intent2);
                break;
            // Ids not listed in the annotation never reach here, so the default does nothing.
            default:
                break;
        }
    }




}
