/*
 * Tests the order list screen, OrderManagerUI, reached from the home screen's day entries and its
 * all-orders entry. The orders helper opens the screen and waits for the first page. daysAgo turns
 * a row's date into whole days before today, so each entry's page can be checked against the
 * seeded orders. The tests cover paging by 10 up to the empty footer, pull-to-refresh, the
 * yesterday filter, a failed page that is retried by tapping its footer, and a row's detail icon
 * opening OrderInfoUI.
 */
package com.zalvitor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.PopupWindow;

import com.zalvitor.common.PublicRequestBean;
import com.zalvitor.mvp.bean.OrderBean;
import com.zalvitor.mvp.view.activity.HomeUI;
import com.zalvitor.mvp.view.activity.OrderInfoUI;
import com.zalvitor.mvp.view.activity.OrderManagerUI;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.List;

public class OrderListTest extends ListTestCase {

    /**
     * Taps a home entry and waits until the first page has arrived, so callers can read rows at
     * once.
     */
    private static OrderManagerUI orders(HomeUI home, int entry) {
        click(home, entry);
        OrderManagerUI ui = next(OrderManagerUI.class);
        waitFor(() -> !adapter(ui).mDatas.isEmpty());
        return ui;
    }

    /**
     * Parses the first 10 characters of the order date as an ISO date and counts whole days to
     * today; a date that starts with yesterday's yyyy-MM-dd gives 1.
     */
    private static long daysAgo(Object order) {
        return ChronoUnit.DAYS.between(LocalDate.parse(((OrderBean) order).date.substring(0, 10)), LocalDate.now());
    }

    @Test
    public void dayEntriesListThatDaysOrders() {
        HomeUI home = login();
        int[] entries = {R.id.tv_today_order, R.id.tv_yestoday_order, R.id.tv_threeday_order, R.id.tv_moreday_order};
        // rows of the first page, days before today of its first (newest) and last row, as seeded
        int[][] expected = {{5, 0, 0}, {3, 1, 1}, {10, 0, 2}, {10, 3, 21}};
        for (int i = 0; i < entries.length; i++) {
            List<?> rows = adapter(orders(home, entries[i])).mDatas;
            assertEquals(expected[i][0], rows.size());
            assertEquals(expected[i][1], daysAgo(rows.get(0)));
            assertEquals(expected[i][2], daysAgo(rows.get(rows.size() - 1)));
        }
    }

    @Test
    public void allOrdersPageByPageRefreshAndFilter() {
        OrderManagerUI ui = orders(login(), R.id.rv_all_orderManager);
        // Pages hold 10 rows: 10, then 20, then 25 when the third page brings only 5; one more
        // scroll shows the empty footer, and the count stays at 25.
        assertEquals(10, adapter(ui).mDatas.size());
        scrollToEnd(ui);
        waitRows(ui, 20);
        scrollToEnd(ui);
        waitRows(ui, 25);
        scrollToEnd(ui);
        waitFooter(ui, R.id.loadding_empty);
        assertEquals(25, adapter(ui).mDatas.size());

        SwipeRefreshLayout swipe = ui.findViewById(R.id.swiperefresh);
        // Setting the refreshing state does not call the listener, so the test takes
        // SwipeRefreshLayout's private listener and fires it as a swipe would.
        swipe.setRefreshing(true);
        ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(swipe, "mListener").onRefresh();
        waitRows(ui, 10);
        // A refresh reloads only the first page and stops the spinner.
        assertFalse(swipe.isRefreshing());

        click(ui, R.id.menu_right);
        PopupWindow filter = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(filter.isShowing());
        filter.getContentView().findViewById(R.id.time_yesterday).performClick();
        filter.getContentView().findViewById(R.id.btn_ok).performClick();
        // The yesterday filter gives 3 rows dated one day ago, the same as the yesterday entry,
        // and submitting closes the popup.
        waitRows(ui, 3);
        assertFalse(filter.isShowing());
        assertEquals(1, daysAgo(adapter(ui).mDatas.get(0)));
    }

    @Test
    public void failedPageShowsRetryAndATapLoadsThatPage() {
        OrderManagerUI ui = orders(login(), R.id.rv_all_orderManager);
        PublicRequestBean request = ReflectionHelpers.getField(ui, "mRequestBean");
        String shop = request.shopId;
        // Changing the live request bean makes only the next page request fail, while the rows
        // already loaded stay.
        request.shopId = "0";  // a shop the server does not know: it refuses the next page
        scrollToEnd(ui);
        waitFooter(ui, R.id.loadding_faild);
        assertEquals("商户不存在", toast());
        // The shop id is restored before the retry, so the footer tap loads the same page
        // successfully.
        request.shopId = shop;
        footer(ui).performClick();
        waitRows(ui, 20);
        // Every orderId is distinct, so the failed page was not added twice by the retry.
        assertEquals(adapter(ui).mDatas.size(), adapter(ui).mDatas.stream().map(o -> ((OrderBean) o).orderId).distinct().count());
    }

    @Test
    public void rowDetailIconOpensOrderInfo() {
        OrderManagerUI ui = orders(login(), R.id.tv_today_order);
        View row = row(ui, 0);
        // Strips the label prefix, which leaves the bare order number.
        String id = text(row, R.id.tv_orderNumber).substring("订单编号 : ".length());
        assertTrue(text(row, R.id.tv_serverTime).startsWith("服务时间 : " + LocalDate.now()));
        row.findViewById(R.id.iv_detail).performClick();
        OrderInfoUI info = next(OrderInfoUI.class);
        // The detail loads from the server, so the test waits until it shows the same order number
        // before comparing the other fields.
        waitFor(() -> text(info.getWindow().getDecorView(), R.id.tv_order_number).equals(id));
        View screen = info.getWindow().getDecorView();
        assertEquals(text(row, R.id.tv_name), text(screen, R.id.tv_name));
        assertEquals("蓝湾汽车服务中心", text(screen, R.id.tv_mercial_name));
        assertEquals(text(row, R.id.tv_group), text(screen, R.id.tv_group_address));
        assertTrue(text(screen, R.id.tv_price).matches("\\d+\\.\\d\\d"));
        assertTrue(text(screen, R.id.tv_order_time).startsWith(LocalDate.now().toString()));
    }
}
