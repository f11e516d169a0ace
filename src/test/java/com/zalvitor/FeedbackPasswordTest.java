/*
 * Tests the feedback form and the password change screen. Feedback is trimmed and checked for
 * length before it reaches the server, and the box clears after success. Password changes are
 * checked field by field before the server checks the old password. A successful change logs out
 * about a second later through HomeUI, and the new password then logs in.
 */
package com.zalvitor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.zalvitor.mvp.view.activity.FeedbackUI;
import com.zalvitor.mvp.view.activity.HomeUI;
import com.zalvitor.mvp.view.activity.LoginUI;
import com.zalvitor.mvp.view.activity.ResetPasswordUI;
import com.zalvitor.utils.MD5;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import stub.server.MerchantServer;

public class FeedbackPasswordTest extends AppTestCase {

    @Test
    public void feedbackIsStoredAndBoxCleared() {
        HomeUI home = login();
        click(home, R.id.home_my);
        click(home, R.id.tv_feedback);
        FeedbackUI ui = next(FeedbackUI.class);
        // The counter shows 10: it counts the text without its surrounding spaces.
        type(ui, R.id.edt_content, "  希望增加夜间预约服务 ");
        assertEquals("10 / 200", text(ui, R.id.tv_count));
        click(ui, R.id.btn_submit);
        waitFor(() -> "提交成功".equals(toast()));
        // The server received the trimmed text.
        assertEquals("希望增加夜间预约服务", MerchantServer.lastSuggestion());
        assertEquals("", text(ui, R.id.edt_content));
        assertEquals("0 / 200", text(ui, R.id.tv_count));
    }

    @Test
    public void feedbackEmptyShortOrLongIsRefused() {
        login();
        FeedbackUI ui = open(FeedbackUI.class, new Intent(RuntimeEnvironment.getApplication(), FeedbackUI.class));
        // Blank text, 9 characters, and 201 characters; each is refused with its own toast.
        String[] texts = {"   ", "希望增加夜间预约服", new String(new char[201]).replace('\0', '好')};
        String[] toasts = {"问题或意见不能为空", "问题或意见不能过短", "问题或意见不能过长"};
        for (int i = 0; i < texts.length; i++) {
            type(ui, R.id.edt_content, texts[i]);
            click(ui, R.id.btn_submit);
            assertEquals(toasts[i], toast());
        }
        // 200 characters are accepted, so the upper limit includes 200.
        String longest = texts[2].substring(1);
        type(ui, R.id.edt_content, longest);
        click(ui, R.id.btn_submit);
        waitFor(() -> longest.equals(MerchantServer.lastSuggestion()));
    }

    @Test
    public void changedPasswordLogsOutAndNewOneLogsIn() {
        // Uses loginWith to keep HomeUI's controller, so the logout intent can be delivered to it
        // later.
        ActivityController<HomeUI> home = loginWith(Robolectric.buildActivity(LoginUI.class).setup().get(), PASSWORD);
        click(home.get(), R.id.home_my);
        click(home.get(), R.id.tv_repassword);
        ResetPasswordUI ui = next(ResetPasswordUI.class);
        change(ui, PASSWORD, "654321", "654321");
        waitFor(() -> "密码修改成功，请重新登录".equals(toast()));
        assertEquals(MD5.encodeString("654321", "UTF-8"), MerchantServer.passwordMd5());
        // Nothing starts right after the toast; the logout comes only once the clock moves on.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // Moving the main clock one second lets the delayed logout run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Intent out = nextIntent();
        assertEquals(HomeUI.class.getName(), out.getComponent().getClassName());
        // The logout goes through HomeUI with a "loginOut" flag.
        assertTrue(out.getBooleanExtra("loginOut", false));
        // HomeUI is singleTask: the system hands the intent to the running one
        home.newIntent(out);
        assertTrue(home.get().isFinishing());
        // The new password logs in.
        loginWith(next(LoginUI.class), "654321");
    }

    @Test
    public void passwordChecksInOrderThenServerChecksOldOne() {
        login();
        ResetPasswordUI ui = open(ResetPasswordUI.class, new Intent(RuntimeEnvironment.getApplication(), ResetPasswordUI.class));
        // The checks run in field order: each missing field is reported before the next is looked
        // at.
        assertEquals("请输入旧密码", change(ui, "", "", ""));
        assertEquals("请输入新密码", change(ui, PASSWORD, "", ""));
        assertEquals("请再次输入新密码", change(ui, PASSWORD, "12345", ""));
        // A mismatch is reported before length, so the 5-digit pair is caught only at the next
        // step.
        assertEquals("两次输入密码不一致", change(ui, PASSWORD, "12345", "54321"));
        assertEquals("新密码长度不能小于6位", change(ui, PASSWORD, "12345", "12345"));
        // The stored hash is kept to show that a refused change leaves it alone.
        String stored = MerchantServer.passwordMd5();
        // Passes all local checks, so only the server can refuse the wrong old password.
        change(ui, "111111", "654321", "654321");
        waitFor(() -> "原密码错误".equals(toast()));
        assertEquals(stored, MerchantServer.passwordMd5());
    }

    private static String change(ResetPasswordUI ui, String old, String password, String again) {
        type(ui, R.id.edt_old_pass, old);
        type(ui, R.id.edt_new_pass, password);
        type(ui, R.id.edt_surenew_pass, again);
        click(ui, R.id.btn_ok);
        // Returns the latest toast after the main looper has run.
        return toast();
    }

    /** As login(), but keeps HomeUI's controller. */
    private static ActivityController<HomeUI> loginWith(LoginUI login, String password) {
        // Drops any activity already started, so nextIntent gets the one the login starts.
        shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        type(login, R.id.username, USER);
        type(login, R.id.password, password);
        click(login, R.id.btn_login);
        // Builds HomeUI from the intent the login started and keeps its controller.
        return Robolectric.buildActivity(HomeUI.class, nextIntent()).setup();
    }
}
