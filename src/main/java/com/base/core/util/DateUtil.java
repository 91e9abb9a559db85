/*
 * Static date and time helpers: the current time in seconds or as text, reformatting and today
 * checks for date strings, an hour-of-day greeting and a relative "ago" label. String inputs go
 * through parse, which yields null for null or unparsable text; callers then return the input
 * unchanged, or false. Formatters are created per call with Locale.CHINA and the default time
 * zone.
 */
package com.base.core.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Description:日期时间工具类
 */
public class DateUtil {

    /**
     * Units are seconds, matching getTime.
     */
    private static final long MINUTE = 60;
    private static final long HOUR = 60 * MINUTE;
    private static final long DAY = 24 * HOUR;

    /**
     * @return 当前时间，秒
     */
    public static long getTime() {
        return System.currentTimeMillis() / 1000;
    }

    public static String getCurrTime(String format) {
        return new SimpleDateFormat(format, Locale.CHINA).format(new Date());
    }

    public static String getCurrDay() {
        return getCurrTime("yyyy-MM-dd");
    }

    public static String handlerTimeToTime(String time, String fromFormat, String toFormat) {
        Date date = parse(time, fromFormat);
        return date == null ? time : new SimpleDateFormat(toFormat, Locale.CHINA).format(date);
    }

    public static boolean isToday(String time) {
        Date date = parse(time, "yyyy-MM-dd HH:mm:ss");
        // Compares only the yyyy-MM-dd part in the default time zone. Input not in full yyyy-MM-dd
        // HH:mm:ss form gives false.
        return date != null && getCurrDay().equals(new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(date));
    }

    /**
     * 按时间戳(毫秒)所在的时段问候，时间戳为0时取当前时间
     */
    public static String getCurrentTimeGreetings(long timestamp) {
        Calendar calendar = Calendar.getInstance();
        if (timestamp != 0) {
            calendar.setTimeInMillis(timestamp);
        }
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        // Hours 0-8 give the morning greeting, 9-11 the forenoon one, 12-17 the afternoon one and
        // 18-23 the evening one; 08:59 is hour 8, so it gets the morning greeting.
        if (hour < 9) {
            return "早上好，";
        } else if (hour < 12) {
            return "上午好，";
        } else if (hour < 18) {
            return "下午好，";
        }
        return "晚上好，";
    }

    public static String getDistance(String time, String format) {
        Date date = parse(time, format);
        return date == null ? time : getDistance(date.getTime() / 1000);
    }

    /**
     * 距今的时间描述
     *
     * @param time 秒
     */
    public static String getDistance(long time) {
        long distance = getTime() - time;
        // Buckets by seconds elapsed: 90 gives 90/60 = 1 minute ago, 7200 gives 2 hours ago,
        // 100000 gives yesterday, and 172800 or more gives the date. A future time makes distance
        // negative and falls into the first bucket.
        if (distance < MINUTE) {
            return "刚刚";
        } else if (distance < HOUR) {
            return distance / MINUTE + "分钟前";
        } else if (distance < DAY) {
            return distance / HOUR + "小时前";
        } else if (distance < 2 * DAY) {
            return "昨天";
        }
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(time * 1000));
    }

    private static Date parse(String time, String format) {
        if (time == null) {
            return null;
        }
        try {
            return new SimpleDateFormat(format, Locale.CHINA).parse(time);
        } catch (ParseException e) {
            return null;
        }
    }
}
