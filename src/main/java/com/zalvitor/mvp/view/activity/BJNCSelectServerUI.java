/*
 * Lets the user pick a service to consume against an order passed in by intent. The order arrives
 * as the serialized "params" extra, its count is shown as the balance, and the presenter's source
 * query fills a two-column grid whose header rows span both columns, or reveals an empty view.
 * Tapping a row asks for confirmation, copies that row's activityId into the same params object as
 * serviceId, and asks the presenter to use the order. On success the order info screen opens with
 * the returned order id.
 */
package com.zalvitor.mvp.view.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalvitor.R;
import com.zalvitor.mvp.adapter.BJYCselectServerAdapter;
import com.zalvitor.mvp.base.BaseMvpActivity;
import com.zalvitor.mvp.bean.BJYCsourceBean;
import com.zalvitor.mvp.bean.CheckOrdersBean;
import com.zalvitor.mvp.bean.OrderBean;
import com.zalvitor.mvp.contract.CaptureZbarContract;
import com.zalvitor.mvp.listener.RecyclerViewItemClickListener;
import com.zalvitor.mvp.presenter.CaptureZbarPresenter;
import com.zalvitor.mvp.task.CaptureZbarTask;
import com.zalvitor.utils.ToastUtils;

/**
 * Activity-选择消费服务
 */
public class BJNCSelectServerUI extends BaseMvpActivity<CaptureZbarPresenter, CaptureZbarTask> implements CaptureZbarContract.View, RecyclerViewItemClickListener{

    @BindView(R.id.recycler)
    RecyclerView mRecycler;

    @BindView(R.id.tv_price)
    TextView mTvPrice;

    /**
     * Order data read from the intent in onCreate, shared by the initial query and every later
     * consumption request, each of which overwrites its serviceId.
     */
    CheckOrdersBean params;

    @BindView(R.id.emptyView)
    RelativeLayout mEmptyView;

    BJYCselectServerAdapter mAdapter;

    @Override
    protected String getToolBarTitle() {
        return "选择服务";
    }


    @Override
    protected void onCreate(@Nullable final Bundle savedInstanceState) {
        // Read before super.onCreate, so params is already set if the base class reaches
        // getContentView or initDatas during that call.
        params = (CheckOrdersBean) getIntent().getSerializableExtra("params");
        super.onCreate(savedInstanceState);
    }

    @Override
    protected View getContentView(Bundle savedInstanceState) {
        View view = getLayoutId(R.layout.activity_bjnc_select_server);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void initDatas() {
        // A null or empty count shows as "0.00"; any other value is shown exactly as given.
        mTvPrice.setText("您的账户目前账户余额为 : " + (TextUtils.isEmpty(params.count) ? "0.00" : params.count));
        // The result comes back through queryBJYCsourceSuccess or queryBJYCsourcefaild.
        mPresenter.queryBJNCsource(params);
    }

    @Override
    public void queryBJYCsourceSuccess(final BJYCsourceBean bean) {
        // A null or empty list hides the grid and shows the empty view instead.
        if(bean.data != null && bean.data.size()>0){
            GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // Header items take both of the 2 spans, so each sits on a row alone; other
                    // items take one span, two per row. For example, header, item, item, item lays
                    // out as three rows: the header, two items, then one item.
                    return bean.data.get(position).header ? 2 : 1;
                }
            });
            // This activity is the click listener, so onItemClick receives adapter positions.
            mAdapter = new BJYCselectServerAdapter(bean.data, this);
            mRecycler.setLayoutManager(gridLayoutManager);
            mRecycler.setAdapter(mAdapter);
        }else{
            mRecycler.setVisibility(View.GONE);
            mEmptyView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void queryBJYCsourcefaild() {

    }

    @Override
    public void verifyOrderSuccess(CheckOrdersBean result) {

    }

    @Override
    public void verifyOrderFail() {
    }

    /**
     * Builds a fresh OrderBean holding only the returned id and passes it to OrderInfoUI as the
     * "obj" extra. This screen stays on the back stack.
     */
    @Override
    public void useOrderSuccess(String order) {
        ToastUtils.showMsg("消费成功");
        Intent intent = new Intent(mContext, OrderInfoUI.class);
        OrderBean params = new OrderBean();
        params.orderId = order;
        intent.putExtra("obj", params);
        startActivity(intent);
    }

    @Override
    public void useOrderFail() {
        ToastUtils.showMsg("消费失败，请重试");
    }

    @Override
    public void onItemClick(int position) {
        // Clicks that arrive before the grid has been filled are ignored.
        if(mAdapter != null && mAdapter.mDatas != null){
            final BJYCsourceBean lastBean = mAdapter.mDatas.get(position);
            new AlertDialog.Builder(mContext)
                    .setTitle("消费确认提示")
                    .setMessage("确认消费"+lastBean.activityName+"该服务吗?")
                    .setCancelable(false)
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    })
                    .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Writes the chosen item's activityId into the shared params, so
                            // useOrder sends the most recently confirmed selection.
                            params.serviceId = lastBean.activityId;
                            mPresenter.useOrder(params);
                        }
                    })

                    .setCancelable(false)
                    .create()
                    .show();
        }
    }
}
