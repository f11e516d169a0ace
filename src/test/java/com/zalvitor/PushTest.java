/*
 * Tests that a JPush message sets the new-message mark on HomeUI and that opening the system
 * messages clears it. The broadcast is sent to the app's own package, and the main looper is idled
 * so the receiver runs. A HomeUI built afterwards is still marked, so the mark outlives the
 * screen. marked reads both indicators and asserts that they agree.
 */
package com.zalvitor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ImageView;

import com.zalvitor.mvp.view.activity.HomeUI;
import com.zalvitor.mvp.view.activity.SystemMsgUI;

import cn.jpush.android.api.JPushInterface;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

public class PushTest extends AppTestCase {

    @Test
    public void pushedMessageMarksMyTabUntilMessagesAreOpened() {
        HomeUI home = login();
        assertFalse(marked(home));
        // Category and package are set to the app's, so the broadcast reaches only the app's own
        // receivers.
        Intent push = new Intent(JPushInterface.ACTION_MESSAGE_RECEIVED).addCategory("com.zalvitor").setPackage("com.zalvitor");
        RuntimeEnvironment.getApplication().sendBroadcast(push);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(marked(home));

        // A new HomeUI still shows the mark, so the mark is kept outside the activity.
        HomeUI restarted = Robolectric.buildActivity(HomeUI.class).setup().get();
        assertTrue(marked(restarted));
        click(restarted, R.id.home_my);
        click(restarted, R.id.iv_msg);
        next(SystemMsgUI.class);
        assertFalse(marked(restarted));
        // Once the messages have been opened, the cleared mark holds for a new HomeUI too.
        assertFalse(marked(Robolectric.buildActivity(HomeUI.class).setup().get()));
    }

    /** Both marks: the red dot of the 我的 tab and HomeMyUI's new-message icon, which must agree. */
    private static boolean marked(HomeUI home) {
        // The tab view keeps its red-dot state in the private field mNotify.
        boolean dot = ReflectionHelpers.getField(home.findViewById(R.id.home_my), "mNotify");
        int icon = shadowOf(((ImageView) home.findViewById(R.id.iv_msg)).getDrawable()).getCreatedFromResId();
        // The message icon must be ic_msg_new exactly when the dot is on, and ic_msg otherwise.
        assertEquals(dot ? R.mipmap.ic_msg_new : R.mipmap.ic_msg, icon);
        return dot;
    }
}
