/*
 * Scans QR codes from the camera preview and hands them to the presenter for checking and use. The
 * camera is opened and started in onResume and released in onPause, while the surface callbacks
 * keep mHolder so that whichever comes second attaches the preview display. Each preview frame's
 * luminance plane goes to a zxing QRCodeReader; a decoded code sets mBusy and goes to verifyOrder,
 * and later frames are skipped until a result callback clears mBusy. The verify result either asks
 * for confirmation and then calls useOrder, opens a service screen, or reports an error and
 * resumes scanning.
 */
package com.zbar.lib;

import android.content.DialogInterface;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.zalvitor.R;
import com.zalvitor.mvp.base.BaseMvpActivity;
import com.zalvitor.mvp.bean.BJYCsourceBean;
import com.zalvitor.mvp.bean.CheckOrdersBean;
import com.zalvitor.mvp.bean.OrderBean;
import com.zalvitor.mvp.contract.CaptureZbarContract;
import com.zalvitor.mvp.presenter.CaptureZbarPresenter;
import com.zalvitor.mvp.task.CaptureZbarTask;
import com.zalvitor.mvp.view.activity.BJNCSelectServerUI;
import com.zalvitor.mvp.view.activity.OrderInfoUI;
import com.zalvitor.mvp.view.activity.SelectCarTypeUI;
import com.zalvitor.utils.ToastUtils;

import java.io.IOException;

/**
 * 扫码消费：从相机预览帧中解出二维码，校验后按消费类型处理
 */
public class CaptureActivity extends BaseMvpActivity<CaptureZbarPresenter, CaptureZbarTask>
        implements CaptureZbarContract.View, SurfaceHolder.Callback, Camera.PreviewCallback {

    /**
     * Null before onResume, after onPause, and when opening fails at Camera.open.
     */
    Camera mCamera;
    /**
     * Read once per opening; gives the width and height used to read each frame.
     */
    Camera.Size mPreviewSize;
    /**
     * Kept from surfaceCreated until surfaceDestroyed, so onResume can attach a surface that
     * already exists.
     */
    SurfaceHolder mHolder;
    /**
     * True while a decoded code is checked or used; frames are ignored meanwhile.
     */
    boolean mBusy;
    private final QRCodeReader mReader = new QRCodeReader();

    @Override
    protected String getToolBarTitle() {
        return "扫一扫";
    }

    @Override
    protected View getContentView(Bundle savedInstanceState) {
        View view = getLayoutId(R.layout.activity_capture);
        ((SurfaceView) view.findViewById(R.id.preview_view)).getHolder().addCallback(this);
        return view;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The preview starts without waiting for the surface; surfaceCreated attaches it later.
        try {
            // Any exception from here on is caught below. If a later step fails, mCamera stays set
            // and onPause still releases it.
            mCamera = Camera.open();
            // Rotates only what is shown; the frame bytes passed to onPreviewFrame stay in the
            // sensor's orientation.
            mCamera.setDisplayOrientation(90);
            mPreviewSize = mCamera.getParameters().getPreviewSize();
            mCamera.setPreviewCallback(this);
            if (mHolder != null) {
                mCamera.setPreviewDisplay(mHolder);
            }
            mCamera.startPreview();
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showMsg("相机打开失败");
        }
    }

    @Override
    protected void onPause() {
        if (mCamera != null) {
            // The callback is removed before stopping, so no frame arrives for a released camera.
            mCamera.setPreviewCallback(null);
            mCamera.stopPreview();
            mCamera.release();
            // Cleared so a later surfaceCreated or onPause skips the released camera.
            mCamera = null;
        }
        super.onPause();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        mHolder = holder;
        if (mCamera != null) {
            try {
                mCamera.setPreviewDisplay(holder);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // The camera is not touched here; onPause stops and releases it.
        mHolder = null;
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        // Frames are dropped while a code is being handled, so one scan yields one verify call.
        if (mBusy || data == null || mPreviewSize == null) {
            return;
        }
        String code = decode(data, mPreviewSize.width, mPreviewSize.height);
        if (!TextUtils.isEmpty(code)) {
            mBusy = true;
            mPresenter.verifyOrder(code.trim());
        }
    }

    /**
     * Decodes the luminance (Y) plane of an NV21 frame; null when the frame holds no QR code.
     */
    private String decode(byte[] data, int width, int height) {
        try {
            // The crop is the whole frame with no mirroring. Only the first width × height bytes,
            // the Y plane, are read. The unrotated frame is fine because QR decoding finds codes
            // at any rotation.
            PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, width, height, 0, 0, width, height, false);
            return mReader.decode(new BinaryBitmap(new HybridBinarizer(source))).getText();
        } catch (Exception e) {
            // Any failure, including a frame with no code, becomes null, which the caller treats
            // as nothing found.
            return null;
        } finally {
            // Reset in finally so no state from one attempt carries into the next.
            mReader.reset();
        }
    }

    @Override
    public void verifyOrderSuccess(CheckOrdersBean result) {
        // 0 is consumed here after confirmation; 1 and 2 choose their service on their own screens.
        if (result.serviceType == 0) {
            // Type 0 waits in a confirmation dialog; mBusy stays set until the user chooses.
            showTips(result);
        } else if (result.serviceType == 1 || result.serviceType == 2) {
            // Type 1 opens SelectCarTypeUI and type 2 opens BJNCSelectServerUI, each given the
            // whole result under "params".
            Intent intent = new Intent(mContext, result.serviceType == 1 ? SelectCarTypeUI.class : BJNCSelectServerUI.class);
            intent.putExtra("params", result);
            open(intent);
        } else {
            ToastUtils.showMsg("不支持的消费类型");
            // Clearing mBusy lets the next frame be decoded again.
            mBusy = false;
        }
    }

    private void showTips(final CheckOrdersBean params) {
        new AlertDialog.Builder(this)
                .setTitle("消费订单提示")
                .setMessage("确认消费吗？")
                .setCancelable(false)
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Cancelling resumes scanning.
                        mBusy = false;
                    }
                })
                .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // mBusy stays set; useOrderSuccess leaves the screen and useOrderFail
                        // clears it.
                        mPresenter.useOrder(params);
                    }
                })
                .create()
                .show();
    }

    /**
     * Leaves the scan screen for the next one; the loading dialog is closed first, as it cannot be
     * once the activity is finishing.
     */
    private void open(Intent intent) {
        hiddenLoadding();
        startActivity(intent);
        // Finishing the scanner means Back from the next screen does not come back here.
        finish();
    }

    @Override
    public void verifyOrderFail() {
        ToastUtils.showMsg("校验订单号失败,请重试");
        // Clearing mBusy lets scanning retry on the next frame.
        mBusy = false;
    }

    @Override
    public void useOrderSuccess(String order) {
        ToastUtils.showMsg("消费成功");
        Intent intent = new Intent(mContext, OrderInfoUI.class);
        OrderBean params = new OrderBean();
        // Only the order id is filled in, passed under "obj".
        params.orderId = order;
        intent.putExtra("obj", params);
        open(intent);
    }

    @Override
    public void useOrderFail() {
        ToastUtils.showMsg("消费失败，请重试");
        // Clearing mBusy lets the same or another code be scanned again.
        mBusy = false;
    }

    @Override
    public void queryBJYCsourceSuccess(BJYCsourceBean bean) {

    }

    @Override
    public void queryBJYCsourcefaild() {

    }
}
