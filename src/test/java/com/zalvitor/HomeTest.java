/*
 * Tests HomeUI after login: tab and pager switching, the push alias set once per shop and again
 * after logout, stored shop data and the update dialog, Back moving the task to the background,
 * and quitting to LoginUI.
 */
package com.zalvitor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.view.KeyEvent;
import android.widget.RadioButton;
import android.widget.TextView;

import com.zalvitor.mvp.view.activity.HomeUI;
import com.zalvitor.mvp.view.activity.LoginUI;
import com.zalvitor.utils.MD5;
import com.zalvitor.utils.SharePrefrencesUtil;

import cn.jpush.android.api.JPushInterface;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

public class HomeTest extends AppTestCase {
    /**
     * The same preference store the app writes, read here to check what login and quit leave
     * behind.
     */
    private final SharePrefrencesUtil prefs = SharePrefrencesUtil.getInstance();

    @Test
    public void homeSwitchesTabsSetsUpTheShopAndGoesToBackground() {
        HomeUI home = login();
        ViewPager pager = home.findViewById(R.id.viewPager);
        // The three tabs map to pages 0, 1 and 2.
        click(home, R.id.home_bx);
        assertEquals(1, pager.getCurrentItem());
        click(home, R.id.home_my);
        assertEquals(2, pager.getCurrentItem());
        click(home, R.id.home_index);
        assertEquals(0, pager.getCurrentItem());
        click(home, R.id.iv_ad);
        // The banner opens page 1 and checks its tab as well.
        assertEquals(1, pager.getCurrentItem());
        assertTrue(((RadioButton) home.findViewById(R.id.home_bx)).isChecked());

        // The flag is keyed by shop id 20001.
        assertTrue(prefs.getBoolean("jpush_alias20001"));
        waitFor(() -> "13800138001".equals(prefs.getString("sales_phone")));
        // Waited for, since the update dialog appears after a request returns.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        TextView title = ShadowDialog.getLatestDialog().findViewById(R.id.alertTitle);
        assertEquals("发现新版本", title.getText().toString());

        // A full Back press, down then up, moves the task to the background and does not finish
        // the activity.
        home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(shadowOf(home).isTaskMovedToBack());
        assertFalse(home.isFinishing());
    }

    @Test
    public void pushAliasIsSetOncePerShopAgainAfterLogout() {
        HomeUI home = login();
        // The alias is the MD5 of the shop id.
        assertEquals(MD5.encodeString("20001", "UTF-8"), alias());
        // Clearing the recorded alias shows whether a second HomeUI sets it again.
        ReflectionHelpers.setStaticField(JPushInterface.class, "alias", null);
        Robolectric.buildActivity(HomeUI.class).setup();
        assertNull("the alias is not set again for the same shop", alias());

        click(home, R.id.btn_quit);
        assertFalse(prefs.getBoolean("jpush_alias20001"));
        // Consumes the LoginUI start from quitting, so the next login sees its own HomeUI.
        nextIntent();
        login();
        // After logout the flag is gone, so the alias is set again.
        assertEquals(MD5.encodeString("20001", "UTF-8"), alias());
    }

    @Test
    public void quitLogsOutToLogin() {
        HomeUI home = login();
        click(home, R.id.home_my);
        click(home, R.id.btn_quit);
        // Quitting empties the stored shop id.
        assertEquals("", prefs.getString("shop_id"));
        next(LoginUI.class);
        assertTrue(home.isFinishing());
    }

    private static String alias() {
        // Reads the alias that JPushInterface recorded in its static "alias" field.
        return ReflectionHelpers.getStaticField(JPushInterface.class, "alias");
    }
}
