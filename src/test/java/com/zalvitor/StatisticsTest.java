/*
 * Tests the order statistics screen. One test picks a date range with pickDay, a product and a
 * settlement status, submits, and compares the per-service counts and shares shown on
 * SearchOrderUI. The other feeds the screen a new set of groups through its success callback, then
 * checks that the product picker offers the new groups and their services. pick turns each visible
 * NumberPicker to the wanted label and calls the wheel's change listener itself, so wheels that
 * depend on an earlier one are refilled before they are set. wheels collects the visible pickers
 * in view-tree order, which is the order pick fills them in.
 */
package com.zalvitor;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import com.zalvitor.dialog.Loadding;
import com.zalvitor.mvp.bean.ActivityListBean2;
import com.zalvitor.mvp.view.activity.OrderStatisticsUI;
import com.zalvitor.mvp.view.activity.SearchOrderUI;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

public class StatisticsTest extends AppTestCase {

    /** 10 to 2 days ago, 美容 with all its services, 已结算: the server counts those orders per service. */
    @Test
    public void statisticsForChosenDatesProductAndStatus() {
        click(login(), R.id.rv_all_orderStatistics);
        OrderStatisticsUI ui = next(OrderStatisticsUI.class);
        // Each pick returns the chosen date as yyyy-MM-dd, matching the range header on the result
        // screen.
        String from = pickDay(ui, R.id.startTime, -10);
        String to = pickDay(ui, R.id.endTime, -2);
        // the product picker is filled once getShopService has answered
        waitFor(() -> ShadowDialog.getShownDialogs().stream().noneMatch(d -> d instanceof Loadding && d.isShowing()));
        click(ui, R.id.product);
        // The product picker has two wheels, group then service; 全部 means all services of the
        // group.
        pick(ui, R.id.pickerview_submit, "美容", "全部");
        click(ui, R.id.status);
        pick(ui, R.id.pickerview_submit, "已结算");
        // The product field shows group and service joined by " - ".
        assertEquals("美容 - 全部 已结算", text(ui, R.id.product) + " " + text(ui, R.id.status));
        click(ui, R.id.ok);
        RecyclerView list = next(SearchOrderUI.class).findViewById(R.id.recyclerView);
        // Four children: the range header and three service rows.
        waitFor(() -> list.getChildCount() == 4);
        // Four orders in all, so one order is 25.0% and two are 50.0%.
        assertEquals(from + " 至 " + to + "精致打蜡（小车）1 条25.0%精致打蜡（大车）1 条25.0%内饰清洗2 条50.0%", texts(list));
    }

    /** Groups given again after the picker was opened, one of them without services. */
    @Test
    public void productPickerFollowsReloadedGroups() {
        click(login(), R.id.rv_all_orderStatistics);
        OrderStatisticsUI ui = next(OrderStatisticsUI.class);
        waitFor(() -> ShadowDialog.getShownDialogs().stream().noneMatch(d -> d instanceof Loadding && d.isShowing()));
        click(ui, R.id.product);
        pick(ui, R.id.pickerview_submit, "美容", "全部");
        ActivityListBean2 tyres = new ActivityListBean2();
        tyres.activityItemName = "轮胎";
        ActivityListBean2 film = new ActivityListBean2();
        film.activityItemName = "贴膜";
        ActivityListBean2.DataBean wrap = new ActivityListBean2.DataBean();
        wrap.activityName = "隐形车衣";
        film.activityList = new ArrayList<>(Arrays.asList(wrap));
        // Calls the success callback directly, as a reload would; 轮胎 is given no service list.
        ui.queryActivityListSuccess2(new ArrayList<>(Arrays.asList(tyres, film)));

        click(ui, R.id.product);
        pick(ui, R.id.pickerview_submit, "贴膜", "隐形车衣");
        assertEquals("贴膜 - 隐形车衣", text(ui, R.id.product));
        click(ui, R.id.product);
        // A group without services still offers 全部 on the second wheel.
        pick(ui, R.id.pickerview_submit, "轮胎", "全部");
        assertEquals("轮胎 - 全部", text(ui, R.id.product));
    }

    private static String pickDay(Activity ui, int field, int days) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, days);
        click(ui, field);
        // Calendar.MONTH is zero-based, hence the +1; the wheel labels carry 年, 月 and 日.
        pick(ui, R.id.tv_finish, c.get(Calendar.YEAR) + "年", c.get(Calendar.MONTH) + 1 + "月", c.get(Calendar.DAY_OF_MONTH) + "日");
        // %tF prints a Calendar as yyyy-MM-dd.
        return String.format("%tF", c);
    }

    /** Turns the shown picker's wheels to the items, as a finger does, and submits. */
    private static void pick(Activity ui, int submit, String... items) {
        List<NumberPicker> wheels = new ArrayList<>();
        wheels(ui.findViewById(android.R.id.content), wheels);
        for (int i = 0; i < items.length; i++) {
            NumberPicker w = wheels.get(i);
            // setValue does not notify the listener, so the old and new values are passed to it
            // here; without this, a second wheel keeps the items of the previous first choice.
            int old = w.getValue();
            // Chooses the wheel position by its displayed label rather than by index.
            w.setValue(Arrays.asList(w.getDisplayedValues()).indexOf(items[i]));
            NumberPicker.OnValueChangeListener finger = shadowOf(w).getOnValueChangeListener();
            if (finger != null) {
                finger.onValueChange(w, old, w.getValue());
            }
        }
        click(ui, submit);
    }

    private static void wheels(View v, List<NumberPicker> out) {
        // Only visible pickers count, collected depth-first, so hidden wheels do not shift the
        // indices pick uses.
        if (v instanceof NumberPicker && v.getVisibility() == View.VISIBLE) {
            out.add((NumberPicker) v);
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            wheels(((ViewGroup) v).getChildAt(i), out);
        }
    }
}
