/*
 * Detail screen for one order. The OrderBean passed in the starting intent is read first, used to
 * load the activity logo while the content view is built, and sent to the presenter in initDatas;
 * querySuccess then fills the text views from the returned OrderInfoBean.
 */
package com.zalvitor.mvp.view.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.zalvitor.R;
import com.zalvitor.mvp.base.BaseMvpActivity;
import com.zalvitor.mvp.bean.OrderBean;
import com.zalvitor.mvp.bean.OrderInfoBean;
import com.zalvitor.mvp.contract.OrderInfoContract;
import com.zalvitor.mvp.presenter.OrderInfoPresenter;
import com.zalvitor.mvp.task.OrderInfoTask;

public class OrderInfoUI extends BaseMvpActivity<OrderInfoPresenter, OrderInfoTask> implements OrderInfoContract.View {

    /**
     * Set in onCreate from the intent extra "obj"; getContentView and initDatas both dereference
     * it, so the extra is required.
     */
    OrderBean params;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_order_time)
    TextView mTvOrderTime;
    @BindView(R.id.tv_server_time)
    TextView mTvServerTime;
    @BindView(R.id.tv_order_number)
    TextView mTvOrderNumber;
    @BindView(R.id.tv_username)
    TextView mTvUsername;
    @BindView(R.id.tv_price)
    TextView mTvPrice;
    @BindView(R.id.tv_remark)
    TextView mTvRemark;
    @BindView(R.id.tv_group_address)
    TextView mTvGroup;
    @BindView(R.id.iv_icon)
    ImageView mIvIcon;
    @BindView(R.id.tv_mercial_name)
    TextView mMercialName;
    @Override
    protected String getToolBarTitle() {
        return "订单详情";
    }

    @Override
    protected View getContentView(Bundle savedInstanceState) {
        View view = getLayoutId(R.layout.activity_order_info);
        ButterKnife.bind(this,view);
        // Glide shows R.mipmap.ic_normal in place of the logo if loading fails.
        Glide.with(mContext).load(params.activityLogo).error(R.mipmap.ic_normal).into(mIvIcon);
        return view;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Read before super.onCreate so params exists before any base-class setup that builds the
        // content view runs.
        params  = (OrderBean) getIntent().getSerializableExtra("obj");
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initDatas() {
        mPresenter.queryOrderInfo(params);
    }

    @Override
    public void querySuccess(OrderInfoBean bean) {
        // Each field is copied as is; a null value leaves the TextView empty.
        mTvName.setText(bean.activityName);
        mTvUsername.setText(bean.userName);
        mTvOrderTime.setText(bean.createTime);
        mTvOrderNumber.setText(bean.orderId);
        mTvServerTime.setText(bean.useTime);
        mTvPrice.setText(bean.price);
        // The remark gets a fixed label line above it, joined by a newline.
        mTvRemark.setText("备注信息\n"+bean.remark);
        mTvGroup.setText(bean.sourceName);
        mMercialName.setText(bean.relaMerchant);
    }

    @Override
    public void queryFail() {

    }
}
