/*
 * Robolectric tests of the login screen: the splash-to-login path, refusal of empty fields and a
 * wrong password, and the coupling of the auto-login and remember-password boxes. Each test drives
 * LoginUI through the shared helpers (type, click, next, toast, nextIntent, waitFor) and then
 * reads back what was written to SharePrefrencesUtil. A second LoginUI built afterwards shows what
 * the screen restores from those preferences. The ready helper empties the queue of started
 * activities first, so the permission request LoginUI raises on opening is not taken for the next
 * screen.
 */
package com.zalvitor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.CheckBox;
import android.widget.EditText;

import com.alibaba.fastjson.JSON;
import com.zalvitor.mvp.bean.LoginBean;
import com.zalvitor.mvp.view.activity.HomeUI;
import com.zalvitor.mvp.view.activity.LoginUI;
import com.zalvitor.mvp.view.activity.SplashUI;
import com.zalvitor.utils.DensityUtil;
import com.zalvitor.utils.Encryption;
import com.zalvitor.utils.SharePrefrencesUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class LoginTest extends AppTestCase {
    /**
     * Reads preferences through the app's own SharePrefrencesUtil, so the assertions see exactly
     * what LoginUI and the splash screen wrote.
     */
    private final SharePrefrencesUtil prefs = SharePrefrencesUtil.getInstance();

    @Test
    public void loginFromStartSavesItAndRestoresItNextTime() {
        Robolectric.buildActivity(SplashUI.class).setup();
        // With nothing saved, the splash screen leads to LoginUI; ready then drops its startup
        // permission request.
        LoginUI login = ready(next(LoginUI.class));
        type(login, R.id.username, USER);
        type(login, R.id.password, PASSWORD);
        // Checking auto-login also checks remember-password (see the box test), which is why
        // rememberPassword is asserted true below.
        click(login, R.id.checkbox_autoLogin);
        click(login, R.id.btn_login);
        // the loading overlay covers the screen
        assertEquals(DensityUtil.getScreenWidth(login), ShadowDialog.getLatestDialog().getWindow().getAttributes().width);
        // A successful login opens HomeUI and finishes the login screen.
        next(HomeUI.class);
        assertTrue(login.isFinishing());

        // The whole server reply is kept as JSON under userBean, and it parses back into a
        // LoginBean.
        assertEquals("蓝湾汽车服务中心", JSON.parseObject(prefs.getString("userBean"), LoginBean.class).userName);
        assertEquals("20001", prefs.getString("shop_id"));
        assertEquals("SC20001", prefs.getString("shop_code"));
        assertTrue(prefs.getBoolean("autoLogin"));
        assertTrue(prefs.getBoolean("rememberPassword"));
        // The password is stored encrypted: the raw value differs from the typed one, yet
        // Encryption.decrypt round-trips it.
        assertNotEquals(PASSWORD, prefs.getString("password"));
        assertEquals(PASSWORD, Encryption.decrypt(prefs.getString("password")));

        // A fresh LoginUI fills its fields and boxes from the saved preferences.
        LoginUI again = Robolectric.buildActivity(LoginUI.class).setup().get();
        assertEquals(USER, text(again, R.id.username));
        assertEquals(PASSWORD, text(again, R.id.password));
        assertTrue(box(again, R.id.checkbox_autoLogin).isChecked());
        assertTrue(box(again, R.id.checkbox_remember).isChecked());
    }

    @Test
    public void emptyFieldsAndWrongPasswordAreRefusedAndSaveNothing() {
        LoginUI login = ready(Robolectric.buildActivity(LoginUI.class).setup().get());
        // The username is checked first, so with both fields empty only its message appears; the
        // password message follows once a username is typed.
        click(login, R.id.btn_login);
        assertEquals("账号不能为空", toast());
        type(login, R.id.username, USER);
        click(login, R.id.btn_login);
        assertEquals("密码不能为空", toast());

        type(login, R.id.password, "654321");
        click(login, R.id.btn_login);
        // The wrong password goes to the server, so its refusal arrives later as a toast and is
        // waited for.
        waitFor(() -> "用户名或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        // After a refusal no screen was started, the login screen stays open, and shop_id and
        // username still read as "".
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertFalse(login.isFinishing());
        assertEquals("", prefs.getString("shop_id"));
        assertEquals("", prefs.getString("username"));
    }

    @Test
    public void boxesStayConsistentAndRememberAloneRestoresThePassword() {
        LoginUI login = ready(Robolectric.buildActivity(LoginUI.class).setup().get());
        CheckBox remember = box(login, R.id.checkbox_remember);
        // Turning auto-login on forces remember-password on, and remember cannot be turned off
        // while auto-login is on.
        click(login, R.id.checkbox_autoLogin);
        assertTrue(remember.isChecked());
        click(login, R.id.checkbox_remember);
        assertTrue("remember stays on while auto-login is on", remember.isChecked());
        // Turning auto-login off also clears remember-password.
        click(login, R.id.checkbox_autoLogin);
        assertFalse(remember.isChecked());

        // Remember alone: the login should keep the password but leave auto-login off.
        click(login, R.id.checkbox_remember);
        type(login, R.id.username, USER);
        type(login, R.id.password, PASSWORD);
        click(login, R.id.btn_login);
        // nextIntent inspects only the intent, so HomeUI is not built here.
        assertEquals(HomeUI.class.getName(), nextIntent().getComponent().getClassName());

        LoginUI again = ready(Robolectric.buildActivity(LoginUI.class).setup().get());
        assertEquals(PASSWORD, text(again, R.id.password));
        assertTrue(box(again, R.id.checkbox_remember).isChecked());
        assertFalse(box(again, R.id.checkbox_autoLogin).isChecked());

        // Unchecking remember and logging in again with the restored password still reaches
        // HomeUI, but it blanks the saved password.
        click(again, R.id.checkbox_remember);
        click(again, R.id.btn_login);
        assertEquals(HomeUI.class.getName(), nextIntent().getComponent().getClassName());
        assertEquals("", prefs.getString("password"));
    }

    /** Drops the permission request LoginUI starts on opening, so only the app's screens follow. */
    private static LoginUI ready(LoginUI login) {
        // Clears every queued started activity, which includes the permission request made on
        // opening.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        return login;
    }

    private static String text(LoginUI login, int id) {
        return ((EditText) login.findViewById(id)).getText().toString();
    }

    private static CheckBox box(LoginUI login, int id) {
        return (CheckBox) login.findViewById(id);
    }
}
