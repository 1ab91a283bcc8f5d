/*
 * Parses server timestamps and turns dates into short Chinese relative times. parseDate reads the
 * fixed "yyyy-MM-dd HH:mm:ss" form, formatTimeAgo buckets a date's age in whole minutes, and
 * formatTimestamp formats an instant with a given pattern, which is used for ages of a week or
 * more. A new SimpleDateFormat is built on every call, so no formatter is shared between threads.
 */
package com.braretro.msgstream.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtils {

    /**
     * Parses "yyyy-MM-dd HH:mm:ss"; null when the text is null or does not match.
     */
    public static Date parseDate(String text) {
        if (text == null) {
            return null;
        }
        try {
            // Parsed in the default time zone; parse reads from the start and ignores trailing
            // text, so only a bad prefix gives null.
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(text);
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * 刚刚, N分钟前, N小时前 or N天前 within a week, the date after that; a null date is 刚刚.
     */
    public static String formatTimeAgo(Date date) {
        if (date == null) {
            return "刚刚";
        }
        // Division truncates: 59 s is 0 minutes, and a future date gives 0 or a negative count,
        // which also falls into 刚刚.
        long minutes = (System.currentTimeMillis() - date.getTime()) / android.text.format.DateUtils.MINUTE_IN_MILLIS;
        if (minutes < 1) {
            return "刚刚";
        } else if (minutes < 60) {
            return minutes + "分钟前";
        } else if (minutes < 24 * 60) {
            // Example: 150 minutes gives 150 / 60 = 2, so 2小时前; hours and days are floored.
            return minutes / 60 + "小时前";
        } else if (minutes < 7 * 24 * 60) {
            // A day is 1440 minutes: 3000 minutes gives 2天前, and from 10080 minutes on the date is
            // shown instead.
            return minutes / (24 * 60) + "天前";
        }
        return formatTimestamp(date.getTime(), "yyyy-MM-dd");
    }

    public static String formatTimestamp(long millis, String pattern) {
        // Formats in the default time zone, the same zone parseDate parses in.
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(millis));
    }
}
