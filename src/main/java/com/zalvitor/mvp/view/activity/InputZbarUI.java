/*
 * Lets the user type a code by hand, verify it through the presenter, and consume it after
 * confirmation. Submit strips spaces and calls verifyOrder. A verified result with serviceType 0
 * opens a confirmation dialog whose confirm button calls useOrder with that result; any other type
 * is refused with a toast. A successful use opens the order info screen with the returned order
 * id.
 */
package com.zalvitor.mvp.view.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.AppCompatButton;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalvitor.R;
import com.zalvitor.mvp.base.BaseMvpActivity;
import com.zalvitor.mvp.bean.BJYCsourceBean;
import com.zalvitor.mvp.bean.CheckOrdersBean;
import com.zalvitor.mvp.bean.OrderBean;
import com.zalvitor.mvp.contract.CaptureZbarContract;
import com.zalvitor.mvp.listener.InputZbarEditTextWatcher;
import com.zalvitor.mvp.presenter.CaptureZbarPresenter;
import com.zalvitor.mvp.task.CaptureZbarTask;
import com.zalvitor.utils.EditUtils;
import com.zalvitor.utils.ToastUtils;

/**
 * 手动输入串码消费
 */
public class InputZbarUI extends BaseMvpActivity<CaptureZbarPresenter, CaptureZbarTask> implements CaptureZbarContract.View {

    @BindView(R.id.btn_submit)
    AppCompatButton mBtnSubmit;
    @BindView(R.id.edt_number)
    EditText mEdtNumber;

    OrderBean requestBean = new OrderBean();
    String orderId;

    @Override
    protected String getToolBarTitle() {
        return "串码";
    }

    @Override
    protected View getContentView(Bundle savedInstanceState) {
        View view = getLayoutId(R.layout.activity_input_zbar);
        ButterKnife.bind(this, view);
        mEdtNumber.addTextChangedListener(new InputZbarEditTextWatcher(mEdtNumber));
        return view;
    }

    @OnClick(R.id.btn_submit)
    public void doSubmit(View view) {
        String orderNum = EditUtils.getEditTextContent(mEdtNumber);
        // An empty field shows a prompt toast and sends nothing.
        if (TextUtils.isEmpty(orderNum)) {
            ToastUtils.showMsg("请输入串码");
        } else {
            // Removes every space, so "1234 5678" is sent as "12345678". Only the space character
            // is removed, not tabs or other whitespace.
            String simNumber = orderNum.replace(" ", "");
            mPresenter.verifyOrder(simNumber);
        }
    }

    private void showTips(final String order) {
        new AlertDialog.Builder(mContext)
                .setTitle("消费订单提示")
                .setMessage("确认消费吗？")
                .setCancelable(false)
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                })
                .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                })

                .setCancelable(false)
                .create()
                .show();
    }

    @Override
    public void verifyOrderSuccess(final CheckOrdersBean result) {
        // Only serviceType 0 can be consumed here. For example, a result with serviceType 1 gets
        // only a toast.
        if(result.serviceType == 0){
            showTips(result);
        }else{
            ToastUtils.showMsg("不支持的消费类型");
        }
    }

    /**
     * Confirming passes the verified result itself to useOrder, and cancelling does nothing.
     * setCancelable(false) means Back or a touch outside cannot dismiss the dialog.
     */
    private void showTips(final CheckOrdersBean params) {
        new AlertDialog.Builder(InputZbarUI.this)
                .setTitle("消费订单提示")
                .setMessage("确认消费吗？")
                .setCancelable(false)
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                })
                .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        mPresenter.useOrder(params);
                    }
                })

                .setCancelable(false)
                .create()
                .show();
    }

    @Override
    public void verifyOrderFail() {
        ToastUtils.showMsg("校验订单号失败,请重试");
    }

    @Override
    public void useOrderSuccess(String order) {
        ToastUtils.showMsg("消费成功");
        // A new OrderBean carrying only the id is passed as the "obj" extra. This screen stays on
        // the back stack.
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

    /**
     * The shared view contract also covers the service-source query, which this screen's code
     * never starts.
     */
    @Override
    public void queryBJYCsourceSuccess(BJYCsourceBean bean) {

    }

    @Override
    public void queryBJYCsourcefaild() {

    }

}
