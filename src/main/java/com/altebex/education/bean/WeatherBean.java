/*
 * Holds one weather entry as four Strings, date, week, wea and tem, each with a plain getter and
 * setter.
 */
package com.altebex.education.bean;

public class WeatherBean {
    /**
     * All values are stored exactly as received, so sorting by date or doing arithmetic on tem
     * requires parsing them first.
     */
    private String date;
    private String week;
    private String wea;
    private String tem;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getWeek() {
        return week;
    }

    public void setWeek(String week) {
        this.week = week;
    }

    public String getWea() {
        return wea;
    }

    public void setWea(String wea) {
        this.wea = wea;
    }

    public String getTem() {
        return tem;
    }

    public void setTem(String tem) {
        this.tem = tem;
    }
}
