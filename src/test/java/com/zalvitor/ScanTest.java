/*
 * Drives QR scanning end to end. scanner grants the camera and opens CaptureActivity from the home
 * tab; scan takes the preview camera from CaptureActivity by reflection and feeds it one NV21
 * frame drawn from a QR code. The stub MerchantServer maps each code to an order and records which
 * service an order used; usedService reads that record back and reset clears it. Depending on the
 * order's type, a scan asks to confirm consumption or opens the car-size or service picker, and
 * answer settles the confirmation dialog. Cancelled and refused scans are checked to leave the
 * scanner running.
 */
package com.zalvitor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.hardware.Camera;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.zalvitor.mvp.adapter.BJYCselectServerAdapter;
import com.zalvitor.mvp.bean.BJYCsourceBean;
import com.zalvitor.mvp.bean.CheckOrdersBean;
import com.zalvitor.mvp.view.activity.BJNCSelectServerUI;
import com.zalvitor.mvp.view.activity.HomeUI;
import com.zalvitor.mvp.view.activity.OrderInfoUI;
import com.zalvitor.mvp.view.activity.SelectCarTypeUI;
import com.zbar.lib.CaptureActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.List;

import stub.server.MerchantServer;

/** Consuming an order by scanning its QR code, then choosing its wash or service. */
public class ScanTest extends AppTestCase {

    @Test
    public void scannedCodeOfTypeZeroIsConfirmedAndUsed() throws Exception {
        HomeUI home = login();
        click(home, R.id.iv_scan);
        // Without the camera permission, tapping scan only requests it, with request code 116.
        assertEquals(116, shadowOf(home).getLastRequestedPermission().requestCode);
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Only the permission request may follow, which has no component, so the scanner did not
        // open.
        assertTrue(started == null || started.getComponent() == null);
        scan(scanner(home), "6210000100000001");
        answer("确认消费吗？", DialogInterface.BUTTON_POSITIVE);
        next(OrderInfoUI.class);
        // The stub server recorded the service used for order DD2001.
        assertEquals("90", MerchantServer.usedService("DD2001"));
    }

    @Test
    public void scanningGoesOnAfterCancelOrRefusalAndTypeOneChoosesCarSize() throws Exception {
        CaptureActivity capture = scanner(login());
        // A blank frame decodes nothing, and scanning continues.
        scan(capture, null);
        scan(capture, "6210000100000001");
        // Cancelling the confirmation leaves the scanner running and uses nothing.
        answer("确认消费吗？", DialogInterface.BUTTON_NEGATIVE);
        // A code the server rejects shows both the failure toast and the invalid-code toast, and
        // scanning goes on.
        scan(capture, "1234");
        waitFor(() -> "校验订单号失败,请重试".equals(toast()));
        assertTrue(ShadowToast.showedToast("无效的串码"));
        // A type-one order opens the car-size picker, and its intent carries the checked order as
        // params.
        scan(capture, "6210000100000002");
        CheckOrdersBean params = (CheckOrdersBean) next(SelectCarTypeUI.class).getIntent().getSerializableExtra("params");
        assertEquals("DD2002", params.orderId);
        assertEquals(1, params.serviceType);
        // The order cancelled earlier still has no service recorded.
        assertNull(MerchantServer.usedService("DD2001"));
        // Once a picker has opened, the scanner is closed.
        assertTrue(capture.isFinishing());
    }

    @Test
    public void carSizeChoiceUsesTheOrderWithThatWash() throws Exception {
        scan(scanner(login()), "6210000100000002");
        SelectCarTypeUI select = next(SelectCarTypeUI.class);
        click(select, R.id.iv_small_car);
        answer("确认选择洗车（小车）服务吗？", DialogInterface.BUTTON_POSITIVE);
        next(OrderInfoUI.class);
        assertEquals("81", MerchantServer.usedService("DD2002"));
        // Clears the stub's record, so the second choice is read alone; SelectCarTypeUI stays open
        // behind OrderInfoUI and can be tapped again.
        MerchantServer.reset();
        click(select, R.id.iv_big_car);
        answer("确认选择洗车（大车）服务吗？", DialogInterface.BUTTON_POSITIVE);
        next(OrderInfoUI.class);
        assertEquals("3000", MerchantServer.usedService("DD2002"));
    }

    @Test
    public void serviceChoiceShowsGroupedServicesAndUsesTheOrder() throws Exception {
        scan(scanner(login()), "6210000100000003");
        BJNCSelectServerUI select = next(BJNCSelectServerUI.class);
        assertEquals("DD2003", ((CheckOrdersBean) select.getIntent().getSerializableExtra("params")).orderId);
        assertEquals("您的账户目前账户余额为 : 500.00", ((TextView) select.findViewById(R.id.tv_price)).getText().toString());
        RecyclerView recycler = select.findViewById(R.id.recycler);
        waitFor(() -> recycler.getAdapter() != null);
        List<BJYCsourceBean> rows = ((BJYCselectServerAdapter) recycler.getAdapter()).mDatas;
        StringBuilder shown = new StringBuilder();
        for (BJYCsourceBean row : rows) {
            // Headers print as | and their activitySize, and services as a space and their
            // activityId, giving a compact picture of the grouping.
            shown.append(row.header ? "|" + row.activitySize : " " + row.activityId);
        }
        // Three groups: the first and second hold 2 services each, the third 1.
        assertEquals("|0 81 82|1 3000 3001|2 83", shown.toString());
        // Position 2 is the second service of the first group, because the header takes position
        // 0.
        View row = recycler.findViewHolderForAdapterPosition(2).itemView;
        assertEquals("精致打蜡（小车）", ((TextView) row.findViewById(R.id.tv_name)).getText().toString());
        row.performClick();
        answer("确认消费精致打蜡（小车）该服务吗?", DialogInterface.BUTTON_POSITIVE);
        next(OrderInfoUI.class);
        assertEquals("82", MerchantServer.usedService("DD2003"));
    }

    @Test
    public void serviceChoiceWithNoServicesShowsTheEmptyView() throws Exception {
        scan(scanner(login()), "6210000100000004");
        BJNCSelectServerUI select = next(BJNCSelectServerUI.class);
        View empty = select.findViewById(R.id.emptyView);
        // An order with no services shows the empty view once the reply arrives, and the list is
        // hidden.
        waitFor(() -> empty.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, select.findViewById(R.id.recycler).getVisibility());
    }

    /** Grants the camera, taps scan on the home tab and opens the scanner. */
    private static CaptureActivity scanner(HomeUI home) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // Clears the queue so that next finds the scanner and not an earlier intent.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        click(home, R.id.iv_scan);
        return next(CaptureActivity.class);
    }

    /** Feeds the scanner's camera one NV21 preview frame holding the code as a QR code (none for null). */
    private static void scan(CaptureActivity capture, String code) throws Exception {
        // CaptureActivity keeps its open camera in the private field mCamera.
        Field field = CaptureActivity.class.getDeclaredField("mCamera");
        field.setAccessible(true);
        Camera camera = (Camera) field.get(capture);
        Camera.Size size = camera.getParameters().getPreviewSize();
        // NV21 holds a full-size luma plane and a half-size chroma plane, so a 640 x 480 preview
        // needs 640 * 480 * 3 / 2 = 460800 bytes.
        byte[] frame = new byte[size.width * size.height * 3 / 2];
        // The code is drawn height by height so it fits the frame; null gives a 1 x 1 matrix with
        // no dark module, which leaves a blank frame.
        BitMatrix qr = code == null ? new BitMatrix(1) : new QRCodeWriter().encode(code, BarcodeFormat.QR_CODE, size.height, size.height);
        for (int y = 0; y < size.height; y++) {
            for (int x = 0; x < size.width; x++) {
                // Only the luma plane is written: a dark module becomes 0, everything else,
                // including pixels outside the code, 255; the chroma bytes stay 0.
                frame[y * size.width + x] = (byte) (x < qr.getWidth() && y < qr.getHeight() && qr.get(x, y) ? 0 : 255);
            }
        }
        // Hands the frame to the preview callback the scanner registered, as the camera would.
        shadowOf(camera).invokePreviewCallback(frame);
    }
}
