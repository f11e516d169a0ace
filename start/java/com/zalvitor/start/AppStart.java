/*
 * Runs the app's cold start in Robolectric from a plain main method. main starts MerchantServer on
 * the stub.port system property (default 18228). It then runs the start test through JUnit and
 * exits with 0 on success or 1 on failure. start opens SplashUI and polls until SplashUI asks for
 * another activity, then builds that activity from the same intent. It prints the activity's
 * class, the texts of its visible text views and the path of a PNG drawn from its window.
 */
package com.zalvitor.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.parser.ParserConfig;
import com.zalvitor.mvp.view.activity.SplashUI;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import stub.server.MerchantServer;

/**
 * The app's start on this machine: Robolectric is its host. Starts the stand-in server (start.sh
 * points the app at it through the JVM's proxy settings), opens the launcher activity SplashUI,
 * follows it to the screen it opens and reports that screen (its activity, visible texts and a PNG).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    public static void main(String[] args) throws Exception {
        MerchantServer.start(Integer.getInteger("stub.port", 18228));
        // runClasses honours @RunWith, so start executes inside Robolectric's sandbox with the
        // server already listening.
        Result result = JUnitCore.runClasses(AppStart.class);
        // Failure traces go to stderr, and the exit code carries the result so that a calling
        // script can test it.
        result.getFailures().forEach(f -> System.err.println(f.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() throws Exception {
        // As on Android's VM, fastjson builds no ASM deserializers.
        ParserConfig.getGlobalInstance().setAsmEnable(false);
        // setup drives the activity through create, start and resume.
        Activity splash = Robolectric.buildActivity(SplashUI.class).setup().get();
        Intent next = null;
        // Each round sleeps to let background work such as network calls advance, then runs the
        // main thread's queued tasks. The loop stops at the first started activity or after 200
        // rounds of 50 ms, about 10 seconds.
        for (int i = 0; i < 200 && next == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        if (next == null) {
            throw new IllegalStateException(splash.getClass().getSimpleName() + " opened no screen");
        }
        // asSubclass throws ClassCastException if the started component is not an Activity.
        Class<? extends Activity> screen = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
        // The captured intent is passed on so that its extras reach the new screen.
        Activity activity = Robolectric.buildActivity(screen, next).setup().get();
        // Runs the work posted during setup before the views are read and drawn.
        shadowOf(Looper.getMainLooper()).idle();
        View root = activity.getWindow().getDecorView();
        StringBuilder texts = new StringBuilder();
        collectTexts(root, texts);
        File png = new File("target/start/" + screen.getSimpleName() + ".png");
        png.getParentFile().mkdirs();
        // The size comes from the decor view after layout; if either dimension were zero,
        // createBitmap would throw IllegalArgumentException.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so Android ignores the quality value of 100 here.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen: " + screen.getName());
        System.out.println("texts: " + texts.toString().trim());
        System.out.println("picture: " + png.getAbsolutePath());
    }

    /**
     * Walks the tree depth-first in child order and skips a view that is not VISIBLE together with
     * all its children. Each TextView adds its text in brackets, or its hint when the text is
     * empty, so an empty field with the hint "Password" adds " [Password]".
     */
    private static void collectTexts(View view, StringBuilder texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            CharSequence hint = ((TextView) view).getHint();
            if (text.length() > 0) {
                texts.append(" [").append(text).append(']');
            } else if (hint != null) {
                texts.append(" [").append(hint).append(']');
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectTexts(group.getChildAt(i), texts);
            }
        }
    }
}
