/*
 * Lets the user choose the small-car or large-car wash for an order passed in as the "params"
 * extra, confirms the choice in a dialog and submits it through the presenter. The chosen service
 * id is written into that same params object before useOrder is called. On success, the returned
 * order id opens OrderInfoUI; on failure, a retry message is shown. The other contract callbacks
 * are left empty.
 */
package com.zalvitor.mvp.view.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalvitor.R;
import com.zalvitor.mvp.base.BaseMvpActivity;
import com.zalvitor.mvp.bean.BJYCsourceBean;
import com.zalvitor.mvp.bean.CheckOrdersBean;
import com.zalvitor.mvp.bean.OrderBean;
import com.zalvitor.mvp.contract.CaptureZbarContract;
import com.zalvitor.mvp.presenter.CaptureZbarPresenter;
import com.zalvitor.mvp.task.CaptureZbarTask;
import com.zalvitor.utils.ToastUtils;

public class SelectCarTypeUI extends BaseMvpActivity<CaptureZbarPresenter, CaptureZbarTask> implements CaptureZbarContract.View {

    CheckOrdersBean params;

    @Override
    protected String getToolBarTitle() {
        return "选择服务";
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Read before super.onCreate, so params is set before any base setup runs; the confirm
        // button later writes serviceId into it.
        params = (CheckOrdersBean) getIntent().getSerializableExtra("params");
        super.onCreate(savedInstanceState);
    }

    @Override
    protected View getContentView(Bundle savedInstanceState) {
        View parent = getLayoutId(R.layout.activity_select_car_type);
        ButterKnife.bind(this, parent);
        return parent;
    }

    @OnClick({R.id.iv_small_car, R.id.iv_big_car})
    public void click(View view) {
        // Any click other than the small-car image is treated as the large car.
        if (view.getId() == R.id.iv_small_car) {
            shoDialog(false);
        } else {
            shoDialog(true);
        }
    }

    private void shoDialog(boolean big) {
        String msg;
        if (big) {
            msg = "洗车（大车）";
        } else {
            msg = "洗车（小车）";
        }
        // The large car sends "3000" as serviceId and the small car "81". The value is final
        // because the dialog's confirm listener reads it later.
        final String activityId = big ? "3000" : "81";
        new AlertDialog.Builder(this)
                .setTitle("消费确认提示")
                .setMessage("确认选择" + msg + "服务吗？")
                .setCancelable(false)
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                })
                .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // serviceId is set on the shared params right before it is submitted, so
                        // each confirm overwrites the previous choice.
                        params.serviceId = activityId;
                        mPresenter.useOrder(params);
                    }
                })
                .setCancelable(false)
                .create()
                .show();
    }

    @Override
    public void verifyOrderSuccess(CheckOrdersBean result) {

    }

    @Override
    public void verifyOrderFail() {

    }

    @Override
    public void useOrderSuccess(String orderId) {
        ToastUtils.showMsg("消费成功");
        Intent intent = new Intent(this, OrderInfoUI.class);
        // This local OrderBean hides the params field and carries only the order id to OrderInfoUI
        // under "obj".
        OrderBean params = new OrderBean();
        params.orderId = orderId;
        intent.putExtra("obj", params);
        startActivity(intent);
    }

    @Override
    public void useOrderFail() {
        ToastUtils.showMsg("消费失败，请重试");
    }

    @Override
    public void queryBJYCsourceSuccess(BJYCsourceBean bean) {

    }

    @Override
    public void queryBJYCsourcefaild() {

    }
}
