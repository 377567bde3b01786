/*
 * Turns millisecond timestamps into display text, using the device's default time zone and
 * Chinese-locale patterns. getStrTime is the lenient base the others fall back on.
 */
package com.garriro.wxldoctor.util;

import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Formats the millisecond timestamps the backend sends.
 */
public class DateTimeHelper {

    public static String formatToString(Date date, String pattern) {
        // Makes a new SimpleDateFormat on every call, since that class keeps state while
        // formatting.
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    /**
     * An empty or non-numeric timestamp gives "".
     */
    public static String getStrTime(String timeMillis, String pattern) {
        if (TextUtils.isEmpty(timeMillis)) {
            return "";
        }
        try {
            // trim allows spaces around the digits.
            return formatToString(new Date(Long.parseLong(timeMillis.trim())), pattern);
        } catch (NumberFormatException e) {
            return "";
        }
    }

    public static String getStrTime(String timeMillis) {
        return getStrTime(timeMillis, "yyyy-MM-dd");
    }

    /**
     * 今天, 昨天, a month and day this year, or a full date.
     */
    public static String getNewChatTime(long timeMillis) {
        Calendar now = Calendar.getInstance();
        Calendar then = Calendar.getInstance();
        then.setTimeInMillis(timeMillis);
        if (now.get(Calendar.YEAR) == then.get(Calendar.YEAR)) {
            // Compares calendar days, not 24-hour spans: something from 23:59 shows as 昨天 a minute
            // later. Different years skip this branch, so the last day of one year shows in full
            // on the next day; a future day gives a negative count and the month-day form.
            int days = now.get(Calendar.DAY_OF_YEAR) - then.get(Calendar.DAY_OF_YEAR);
            if (days == 0) {
                return "今天";
            } else if (days == 1) {
                return "昨天";
            }
            return formatToString(then.getTime(), "MM月dd日");
        }
        return formatToString(then.getTime(), "yyyy年MM月dd日");
    }

    /**
     * How long ago: 刚刚, minutes, hours or days ago, then the date.
     */
    public static String timestampFormat(String timeMillis) {
        if (TextUtils.isEmpty(timeMillis)) {
            return "";
        }
        // Elapsed seconds. Unlike getStrTime, a non-numeric value throws here, and a future time
        // gives a negative diff and so 刚刚. Example: 7200000 ms ago gives 7200 s, which falls in
        // the hour branch as 2小时前.
        long diff = (System.currentTimeMillis() - Long.parseLong(timeMillis.trim())) / 1000;
        if (diff < 60) {
            return "刚刚";
        } else if (diff < 3600) {
            return diff / 60 + "分钟前";
        } else if (diff < 86400) {
            return diff / 3600 + "小时前";
        } else if (diff < 86400 * 30) {
            return diff / 86400 + "天前";
        }
        return getStrTime(timeMillis, "yyyy-MM-dd");
    }
}
