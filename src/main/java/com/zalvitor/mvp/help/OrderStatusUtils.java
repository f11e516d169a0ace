/*
 * Turns order status codes and date-filter positions into display text and yyyyMMdd query dates.
 * Both public methods are stateless, and initQueryDate relies on daysAgo for past dates.
 */
package com.zalvitor.mvp.help;

import com.zalvitor.utils.DateUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class OrderStatusUtils {
    public static String getOrderStatus(int orderStatus) {
        String status = "";
        // Codes 1 and 3 give the same label, and so do 6 and 7. Code 0 gives an empty string, and
        // any unlisted code gives the unknown label.
        switch (orderStatus) {
            case 0:
                status = "";
                break;
            case 1:
                status = "待服务";
                break;
            case 2:
                status = "待预约确认";
                break;
            case 3:
                status = "待服务";
                break;
            case 4:
                status = "预约拒绝";
                break;
            case 5:
                status = "已完成";
                break;
            case 6:
                status = "已取消";
                break;
            case 7:
                status = "已取消";
                break;
            default:
                status="未知";
                break;
        }
        return status;
    }
    public static String initQueryDate(int position){
        String date="";
        String today= DateUtils.getCurrentDate("yyyyMMdd");
        // Position 0 and any position outside 1 to 4 give an empty string. Positions 2, 3 and 4
        // step back 1, 3 and 7 days.
        switch (position) {
            case 0:
                date="";
                break;
            case 1:
                date=today;
                break;
            case 2:
                date=daysAgo(1);
                break;
            case 3:
                date=daysAgo(3);
                break;
            case 4:
                date=daysAgo(7);
                break;
            default:
                break;
        }
        return date;
    }

    // yyyyMMdd date the given number of days before today
    private static String daysAgo(int days){
        Calendar calendar=Calendar.getInstance();
        // Calendar.add rolls over month and year ends, so three days back from the 2nd lands near
        // the end of the previous month.
        calendar.add(Calendar.DAY_OF_MONTH,-days);
        // The locale is fixed so the output does not depend on the device default.
        return new SimpleDateFormat("yyyyMMdd", Locale.US).format(calendar.getTime());
    }
}
