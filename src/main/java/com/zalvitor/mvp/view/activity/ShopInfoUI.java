/*
 * Shows the merchant's QR code and name, both read from the user record that is stored as JSON
 * under KEY_USERBEAN.
 */
package com.zalvitor.mvp.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.zalvitor.R;
import com.zalvitor.common.Constant;
import com.zalvitor.mvp.base.BaseToolbarActivity;
import com.zalvitor.mvp.bean.LoginBean;
import com.zalvitor.utils.SharePrefrencesUtil;

public class ShopInfoUI extends BaseToolbarActivity {

    @BindView(R.id.iv_shop_icon)
    ImageView mIvShopIcon;
    @BindView(R.id.tv_shop_name)
    TextView mTvShopName;
    @BindView(R.id.iv_shop_zbar)
    ImageView mIvShopZbar;

    @Override
    protected String getToolBarTitle() {
        return "商户二维码";
    }

    @Override
    protected View getContentView(Bundle savedInstanceState) {
        View parent = getLayoutId(R.layout.activity_shop_zbar);
        ButterKnife.bind(this, parent);
        String userBeanJson = SharePrefrencesUtil.getInstance().getString(Constant.KEY_USERBEAN);
        // The stored JSON is parsed with fastjson into a LoginBean. Glide then loads its codePic
        // image into the QR view, and userName fills the name label.
        LoginBean info = JSON.parseObject(userBeanJson, LoginBean.class);
        Glide.with(this).load(info.codePic).into(mIvShopZbar);
        mTvShopName.setText(info.userName);
        return parent;
    }
}
