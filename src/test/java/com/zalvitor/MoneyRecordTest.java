/*
 * Tests the payout record screen, reached from the 我的 tab. It checks that payouts load in pages of
 * 20 and that each row is formatted as shown. After a scroll the last 4 rows arrive, making 24.
 * Choosing last month in the right-hand menu's year and month wheels then reloads the list with
 * that month's 14 payouts.
 */
package com.zalvitor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import com.zalvitor.mvp.bean.MoneyRecordBean;
import com.zalvitor.mvp.view.activity.HomeUI;
import com.zalvitor.mvp.view.activity.MoneyRecordUI;

import org.junit.Test;

import java.time.LocalDate;

public class MoneyRecordTest extends ListTestCase {

    @Test
    public void payoutsPageBy20AndTheMonthMenuShowsOneMonth() {
        HomeUI home = login();
        click(home, R.id.home_my);
        click(home, R.id.tv_money_record);
        MoneyRecordUI ui = next(MoneyRecordUI.class);
        waitRows(ui, 20);
        View row = row(ui, 0);
        // The amount always shows two decimals, such as 12.50.
        assertTrue(text(row, R.id.tv_money).matches("\\d+\\.\\d\\d"));
        assertEquals("打款帐号 : *********7788", text(row, R.id.tv_number));
        assertEquals("建设银行", text(row, R.id.tv_type));
        // LocalDate.toString gives yyyy-MM-dd, so its first 8 characters, year, month and the
        // trailing dash, match any date in the current month.
        assertTrue(text(row, R.id.tv_time).startsWith(LocalDate.now().toString().substring(0, 8)));
        scrollToEnd(ui);
        // The second page holds 4 rows, so the list stops at 24.
        waitRows(ui, 24);

        // 月份: last month on the year and month wheels, then 完成
        LocalDate month = LocalDate.now().minusMonths(1);
        click(ui, R.id.menu_right);
        View submit = ui.findViewById(R.id.pickerview_submit);
        // The wheels sit in the second child of the submit button's grandparent.
        ViewGroup wheels = (ViewGroup) ((ViewGroup) submit.getParent().getParent()).getChildAt(1);
        NumberPicker year = (NumberPicker) wheels.getChildAt(0);
        // Shifts the year wheel by the gap between last month's year and this year: no step for
        // most months, one step back in January.
        year.setValue(year.getValue() - LocalDate.now().getYear() + month.getYear());
        ((NumberPicker) wheels.getChildAt(1)).setValue(month.getMonthValue() - 1);
        submit.performClick();
        // The filtered month holds 14 payouts, and every payDate starts with that month's yyyy-MM-
        // prefix.
        waitRows(ui, 14);
        for (Object payout : adapter(ui).mDatas) {
            assertTrue(((MoneyRecordBean) payout).payDate.startsWith(month.toString().substring(0, 8)));
        }
    }
}
