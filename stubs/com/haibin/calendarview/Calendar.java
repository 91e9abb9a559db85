// Stand-in for CalendarView (com.haibin.calendarview), not served: the members this app calls.
package com.haibin.calendarview;

import java.util.GregorianCalendar;
import java.util.TimeZone;

/** One day of the calendar (month 1-12), with its optional scheme (mark) text and colour. */
public class Calendar {

    private int year;
    private int month;
    private int day;
    private String scheme;
    private int schemeColor;
    boolean currentDay;
    boolean currentMonth;

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public String getScheme() {
        return scheme;
    }

    public void setScheme(String scheme) {
        this.scheme = scheme;
    }

    public int getSchemeColor() {
        return schemeColor;
    }

    public void setSchemeColor(int schemeColor) {
        this.schemeColor = schemeColor;
    }

    /** True for today's date. */
    public boolean isCurrentDay() {
        return currentDay;
    }

    /** True when the day belongs to the month the calendar shows. */
    public boolean isCurrentMonth() {
        return currentMonth;
    }

    /** Days from {@code other} to this day: negative when this day is earlier. */
    public int differ(Calendar other) {
        return (int) (dayNumber() - other.dayNumber());
    }

    private long dayNumber() {
        GregorianCalendar c = new GregorianCalendar(TimeZone.getTimeZone("UTC"));
        c.clear();
        c.set(year, month - 1, day);
        return c.getTimeInMillis() / (24L * 60 * 60 * 1000);
    }

    /** The key of this day in {@link CalendarView#setSchemeDate}: yyyyMMdd. */
    @Override
    public String toString() {
        return String.valueOf(year * 10000 + month * 100 + day);
    }
}
