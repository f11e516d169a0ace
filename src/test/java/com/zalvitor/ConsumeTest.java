/*
 * Tests consuming an order by typing its code: the formatting of the typed code, the confirm
 * dialog, the server recording the use, and the toasts for each refused code.
 */
package com.zalvitor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.TextView;

import com.zalvitor.mvp.view.activity.InputZbarUI;
import com.zalvitor.mvp.view.activity.OrderInfoUI;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stub.server.MerchantServer;

/** Consuming an order by its typed code (InputZbarUI). */
public class ConsumeTest extends AppTestCase {

    @Test
    public void typedCodeOfTypeZeroIsConfirmedUsedAndShown() {
        click(login(), R.id.iv_into);
        InputZbarUI input = next(InputZbarUI.class);
        EditText edit = input.findViewById(R.id.edt_number);
        // Typing one character at a time at the cursor lets the input add a space after every
        // fourth digit as it goes.
        for (char c : "6210000100000001".toCharArray()) {
            edit.getText().insert(edit.getSelectionEnd(), String.valueOf(c));
        }
        assertEquals("6210 0001 0000 0001", edit.getText().toString());
        // The cursor stays at the end after the inserted spaces.
        assertEquals(edit.length(), edit.getSelectionEnd());
        click(input, R.id.btn_submit);
        answer("确认消费吗？", DialogInterface.BUTTON_POSITIVE);
        OrderInfoUI info = next(OrderInfoUI.class);
        // The server recorded which service was used for this order.
        assertEquals("90", MerchantServer.usedService("DD2001"));
        TextView number = info.findViewById(R.id.tv_order_number);
        // Waited for, as the order number appears only after the screen's request returns.
        waitFor(() -> "DD2001".contentEquals(number.getText()));
    }

    @Test
    public void emptyOtherTypeUnknownAndUsedCodesAreRefused() {
        click(login(), R.id.iv_into);
        InputZbarUI input = next(InputZbarUI.class);
        // In order: an empty box, a type the app does not handle, a code the server does not know,
        // and a code already used; each gives its own toast.
        assertEquals("请输入串码", submit(input, ""));
        assertEquals("不支持的消费类型", submit(input, "6210000100000002"));
        assertEquals("校验订单号失败,请重试", submit(input, "1234"));
        assertTrue(ShadowToast.showedToast("无效的串码"));
        assertEquals("校验订单号失败,请重试", submit(input, "6210000100000005"));
        assertTrue(ShadowToast.showedToast("该串码已使用"));
        // No refusal opens another screen.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /** Types the code, submits it and returns the last toast once one more is shown. */
    private static String submit(InputZbarUI input, String code) {
        // Counting toasts first lets the wait notice a new toast even when its text matches the
        // previous one.
        int shown = ShadowToast.shownToastCount();
        type(input, R.id.edt_number, code);
        click(input, R.id.btn_submit);
        waitFor(() -> ShadowToast.shownToastCount() > shown);
        return toast();
    }
}
