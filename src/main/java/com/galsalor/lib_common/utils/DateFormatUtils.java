package com.galsalor.lib_common.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Server times ("yyyy-MM-dd HH:mm:ss", or just "yyyy-MM-dd") turned into display text. Text that
 * does not parse is returned as it came ("" for null).
 */
public class DateFormatUtils {

    private static final String[] INPUT = {"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd"};

    private static final long MINUTE = 60 * 1000L;
    private static final long HOUR = 60 * MINUTE;
    private static final long DAY = 24 * HOUR;

    /**
     * Day of the time, "yyyy-MM-dd" (groups rows by day).
     */
    public static String toDate(String time) {
        return format(time, "yyyy-MM-dd");
    }

    /**
     * Issue date of a newspaper, "yyyy.MM.dd".
     */
    public static String toDate1(String time) {
        return format(time, "yyyy.MM.dd");
    }

    /**
     * Publish date of an article, "yyyy-MM-dd".
     */
    public static String toDate2(String time) {
        return format(time, "yyyy-MM-dd");
    }

    /**
     * Month without a leading zero ("3" for March).
     */
    public static String toMonth(String time) {
        return format(time, "M");
    }

    /**
     * Day of month, two digits ("05").
     */
    public static String toDay(String time) {
        return format(time, "dd");
    }

    /**
     * How long ago the time (epoch milliseconds, as text) was: 刚刚, N分钟前, N小时前, N天前 within a
     * week, then the date ("MM-dd" this year, "yyyy-MM-dd" before).
     */
    public static String getTimeStatus(String millis) {
        long time;
        try {
            time = Long.parseLong(millis.trim());
        } catch (RuntimeException e) {
            return millis == null ? "" : millis;
        }
        long diff = System.currentTimeMillis() - time;
        if (diff < MINUTE) {
            return "刚刚";
        }
        if (diff < HOUR) {
            return diff / MINUTE + "分钟前";
        }
        if (diff < DAY) {
            return diff / HOUR + "小时前";
        }
        if (diff < 7 * DAY) {
            return diff / DAY + "天前";
        }
        Calendar then = Calendar.getInstance();
        then.setTimeInMillis(time);
        boolean thisYear = then.get(Calendar.YEAR) == Calendar.getInstance().get(Calendar.YEAR);
        return new SimpleDateFormat(thisYear ? "MM-dd" : "yyyy-MM-dd", Locale.CHINA).format(new Date(time));
    }

    private static String format(String time, String pattern) {
        if (time == null) {
            return "";
        }
        Date date = parse(time.trim());
        return date == null ? time : new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    private static Date parse(String time) {
        for (String pattern : INPUT) {
            try {
                SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.CHINA);
                format.setLenient(false);
                return format.parse(time);
            } catch (ParseException ignored) {
                // try the next, shorter pattern
            }
        }
        return null;
    }
}
