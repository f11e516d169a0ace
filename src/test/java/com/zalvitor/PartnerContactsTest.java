package com.zalvitor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.zalvitor.common.PublicWebviewUI;
import com.zalvitor.mvp.view.activity.ContactsUI;
import com.zalvitor.mvp.view.activity.HomeUI;
import com.zalvitor.mvp.view.activity.PartnerUI;

import de.hdodenhof.circleimageview.CircleImageView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

/**
 * Tests the partner list and the salesman contact list. Partners load 20 to a page; a row opens
 * PublicWebviewUI with the partner's name as the title and its page URL, and two more scrolls
 * reach 22 rows and then the empty footer. The contacts test checks the 3 salesmen, their phone
 * numbers and their loaded avatars. It then runs callFirst twice: once without the phone
 * permission, which should only request it, and once with it, which should dial the number.
 */
public class PartnerContactsTest extends ListTestCase {

    /** Taps the first salesman, then OK once the dialog is laid out (ButterKnife re-enables clicks through a post on its view). */
    private static Dialog callFirst(ContactsUI ui) {
        row(ui, 0).performClick();
        // Runs the posted work so the dialog exists and its OK button accepts clicks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.ok).performClick();
        // Lets the OK handler finish, closing the dialog and starting any activity.
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    @Test
    public void partnersComeInPagesOf20AndARowOpensItsPage() {
        HomeUI home = login();
        click(home, R.id.rv_all_group);
        PartnerUI ui = next(PartnerUI.class);
        waitRows(ui, 20);
        assertEquals("畅行车友会", text(row(ui, 0), R.id.tv_des));
        row(ui, 0).performClick();
        PublicWebviewUI web = next(PublicWebviewUI.class);
        assertEquals("畅行车友会", text(web.getWindow().getDecorView(), R.id.toolbar_title));
        // The WebView is the container's first child.
        WebView page = (WebView) ((ViewGroup) web.findViewById(R.id.container)).getChildAt(0);
        assertEquals("http://203.0.113.10:8131/source/src01.html", shadowOf(page).getLastLoadedUrl());

        scrollToEnd(ui);
        // The second page brings only 2 rows, and the next scroll shows the empty footer.
        waitRows(ui, 22);
        scrollToEnd(ui);
        waitFooter(ui, R.id.loadding_empty);
    }

    @Test
    public void salesmanRowAsksToCallAndOkOpensTheDialer() {
        Application app = RuntimeEnvironment.getApplication();
        HomeUI home = login();
        click(home, R.id.iv_phone);
        ContactsUI ui = next(ContactsUI.class);
        waitRows(ui, 3);
        // getItemCount equals the 3 rows here, so no footer row is added.
        assertEquals(3, adapter(ui).getItemCount());
        assertEquals("13800138001", text(row(ui, 0), R.id.phone));
        // once Glide has loaded the photo, the round avatar draws it, not the placeholder
        CircleImageView avatar = row(ui, 0).findViewById(R.id.profile_image);
        waitFor(() -> avatar.getDrawable() != null && !(avatar.getDrawable() instanceof BitmapDrawable));
        // CircleImageView keeps the bitmap it draws in mBitmap; Robolectric's description of that
        // bitmap names its source, so the placeholder's name must not appear.
        Bitmap shown = ReflectionHelpers.getField(avatar, "mBitmap");
        assertFalse(shadowOf(shown).getDescription().contains("ic_login_person"));

        // without the phone permission OK asks for it and does not dial
        shadowOf(app).denyPermissions(Manifest.permission.CALL_PHONE);
        // The dialog is closed after OK even when the call is refused.
        assertFalse(callFirst(ui).isShowing());
        assertEquals(Manifest.permission.CALL_PHONE, shadowOf(ui).getLastRequestedPermission().requestedPermissions[0]);
        // Drains every queued started activity, and none of them may be a dial.
        for (Intent started; (started = shadowOf(app).getNextStartedActivity()) != null; ) {
            assertNotEquals(Intent.ACTION_DIAL, started.getAction());
        }

        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE);
        callFirst(ui);
        // With the permission granted, OK starts ACTION_DIAL with a tel: URI of the row's number.
        Intent dial = nextIntent();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13800138001", dial.getDataString());
    }
}
