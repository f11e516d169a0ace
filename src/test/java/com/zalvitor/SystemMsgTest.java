/*
 * Robolectric tests of the system-message screen, using helpers inherited from ListTestCase. The
 * first test presets the notify flag before login and checks that the message button on the home
 * screen shows the new-message image. It then checks that opening the message list swaps that
 * button to the plain image and clears the flag in both the home_my field and shared preferences.
 * Finally it checks how each row shows its time and how paging ends. The second test checks
 * DateUtils' test for "today" at the day boundaries, and what it does with a time it cannot parse.
 */
package com.zalvitor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ImageView;

import com.zalvitor.mvp.bean.SystemMsgBean;
import com.zalvitor.mvp.view.activity.HomeUI;
import com.zalvitor.mvp.view.activity.SystemMsgUI;
import com.zalvitor.utils.DateUtils;
import com.zalvitor.utils.SharePrefrencesUtil;

import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;

import java.time.LocalDate;

public class SystemMsgTest extends ListTestCase {

    /**
     * Reads the resource id that the button's current drawable was built from, using Robolectric's
     * shadow, so asserts compare which mipmap is shown rather than pixels.
     */
    private static int icon(HomeUI home) {
        return shadowOf(((ImageView) home.findViewById(R.id.iv_msg)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void todaysShowTheirTimeOlderTheirDateAndOpeningClearsTheMarks() {
        // Stored before login so that the home screen starts out with an unread mark.
        SharePrefrencesUtil.getInstance().putBoolean("notify_system_msg", true);
        HomeUI home = login();
        click(home, R.id.home_my);
        assertEquals(R.mipmap.ic_msg_new, icon(home));
        click(home, R.id.iv_msg);
        SystemMsgUI ui = next(SystemMsgUI.class);
        assertEquals(R.mipmap.ic_msg, icon(home));
        assertFalse(ReflectionHelpers.<Boolean>getField(home.mHomeMy, "mNotify"));
        assertFalse(SharePrefrencesUtil.getInstance().getBoolean("notify_system_msg"));

        waitRows(ui, 10);
        // LocalDate's toString gives yyyy-MM-dd, the same form as the date prefix of createTime.
        String today = LocalDate.now().toString();
        for (int i = 0; i < 4; i++) {
            String time = ((SystemMsgBean) adapter(ui).mDatas.get(i)).createTime;
            // the seed has three messages of today, then older ones
            assertEquals(i < 3, time.startsWith(today));
            // createTime is "yyyy-MM-dd HH:mm:ss", so substring(11, 16) is HH:mm and substring(0,
            // 10) is the date; for example "YYYY-MM-DD 09:05:00" shows as "09:05" today and as
            // "YYYY-MM-DD" on an older day.
            assertEquals(i < 3 ? time.substring(11, 16) : time.substring(0, 10), text(row(ui, i), R.id.tv_time));
        }
        // The first page holds 10 rows, and one scroll loads up to 14; the next scroll finds
        // nothing more, so the footer switches to loadding_empty.
        scrollToEnd(ui);
        waitRows(ui, 14);
        scrollToEnd(ui);
        waitFooter(ui, R.id.loadding_empty);
    }

    @Test
    public void dayOfAMessageTimeEndsAtMidnight() {
        LocalDate today = LocalDate.now();
        // The first second of today counts as today, while the last second of yesterday and the
        // first second of tomorrow do not.
        assertTrue(DateUtils.isToday(today + " 00:00:00"));
        assertFalse(DateUtils.isToday(today.minusDays(1) + " 23:59:59"));
        assertFalse(DateUtils.isToday(today.plusDays(1) + " 00:00:00"));
        // a time it cannot read is shown as it came
        assertFalse(DateUtils.isToday("刚刚"));
        assertEquals("刚刚", DateUtils.getSystemMsgNoToday("刚刚"));
    }
}
