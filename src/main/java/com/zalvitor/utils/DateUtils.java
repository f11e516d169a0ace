/*
 * Formats dates with Locale.CHINA patterns; parse turns server times into Date objects for isToday
 * and the message-time helpers, which fall back to the raw text.
 */
package com.zalvitor.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 类描述：日期格式化；服务器的时间格式为 yyyy-MM-dd HH:mm:ss
 */
public class DateUtils {
    // 显示订单的服务时间
    public static SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
    // 读取服务器返回的时间
    public static SimpleDateFormat simpleDateFormat3 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);

    public static String getCurrentDate() {
        return getCurrentDate("yyyy-MM-dd");
    }

    public static String getCurrentDate(String pattern) {
        return formatDate(new Date(), pattern);
    }

    public static String formatDate(Date date, String pattern) {
        // A new formatter is built on each call, so callers share no SimpleDateFormat state; the
        // two public fields above are shared instances.
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    public static boolean isToday(String time) {
        Date date = parse(time);
        // Compares calendar-day strings in the default time zone, so any time on the current day
        // matches; an unparsable time never counts as today.
        return date != null && getCurrentDate().equals(formatDate(date, "yyyy-MM-dd"));
    }

    /**
     * 今天的消息显示时间 HH:mm
     */
    public static String getSystemMsgYesToday(String time) {
        return format(time, "HH:mm");
    }

    /**
     * 之前的消息显示日期 yyyy-MM-dd
     */
    public static String getSystemMsgNoToday(String time) {
        return format(time, "yyyy-MM-dd");
    }

    // An unreadable time is shown as it came.
    private static String format(String time, String pattern) {
        Date date = parse(time);
        return date == null ? (time == null ? "" : time) : formatDate(date, pattern);
    }

    private static Date parse(String time) {
        if (time == null) {
            return null;
        }
        try {
            // Text without the seconds fails here and gives null; text after a full match is
            // ignored, since DateFormat.parse(String) reads from the start.
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(time);
        } catch (ParseException e) {
            return null;
        }
    }
}
