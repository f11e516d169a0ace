package com.zalvitor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import android.support.v7.app.AlertDialog;

import butterknife.internal.DebouncingOnClickListener;

import com.alibaba.fastjson.parser.ParserConfig;
import com.zalvitor.mvp.view.activity.HomeUI;
import com.zalvitor.mvp.view.activity.LoginUI;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.function.BooleanSupplier;

import stub.server.MerchantServer;

/**
 * Runs the app under Robolectric against the stand-in server, which the JVM's proxy settings
 * (set by the build) point the app at.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {
    public static final String USER = "shop01";
    public static final String PASSWORD = "123456";

    @BeforeClass
    public static void startServer() {
        MerchantServer.start(Integer.getInteger("stub.port", 18228));
    }

    @Before
    public void resetServer() {
        // As on Android's VM, fastjson builds no ASM deserializers.
        ParserConfig.getGlobalInstance().setAsmEnable(false);
        // A click whose re-enabling post never ran in an earlier test must not block this one.
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        MerchantServer.reset();
    }

    /** Runs the main looper until the condition holds, while the app's network threads work. */
    public static void waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 400; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("timed out");
    }

    /** Waits for the next started activity, checks its class and opens it. */
    public static <T extends Activity> T next(Class<T> screen) {
        Intent intent = nextIntent();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return open(screen, intent);
    }

    public static Intent nextIntent() {
        Intent[] found = new Intent[1];
        waitFor(() -> (found[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return found[0];
    }

    public static <T extends Activity> T open(Class<T> screen, Intent intent) {
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    public static String toast() {
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowToast.getTextOfLatestToast();
    }

    public static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The texts of a view and all views in it, in order, joined. */
    public static String texts(View view) {
        String s = view instanceof TextView ? ((TextView) view).getText().toString() : "";
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            s += texts(((ViewGroup) view).getChildAt(i));
        }
        return s;
    }

    public static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        assertNotNull(view);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits for a shown support AlertDialog with this message and clicks its button (DialogInterface.BUTTON_*). */
    public static void answer(String message, int button) {
        AlertDialog[] found = new AlertDialog[1];
        waitFor(() -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                TextView text = d.findViewById(android.R.id.message);
                if (d.isShowing() && d instanceof AlertDialog && text != null && message.contentEquals(text.getText())) {
                    found[0] = (AlertDialog) d;
                }
            }
            return found[0] != null;
        });
        found[0].getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Logs in through LoginUI as a shop owner would and opens HomeUI. */
    public static HomeUI login() {
        LoginUI login = Robolectric.buildActivity(LoginUI.class).setup().get();
        // Its permission request would otherwise be taken for HomeUI when the server is slow.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        type(login, R.id.username, USER);
        type(login, R.id.password, PASSWORD);
        click(login, R.id.btn_login);
        return next(HomeUI.class);
    }
}
