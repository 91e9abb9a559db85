/*
 * Keeps a clock-in time string, an int state and a day of the calendarview library's Calendar
 * type.
 */
package com.altebex.education.bean;

import com.haibin.calendarview.Calendar;

public class ClockDate {

  private String clockInTime;
  private int state;
  private Calendar day;

  /**
   * Leaves clockInTime and day null and state at 0 until setters run.
   */
  public ClockDate() {

  }

  /**
   * Sets only the time; state stays 0 and day stays null.
   */
  public ClockDate(String clockInTime) {
    this.clockInTime = clockInTime;
  }

  public String getClockInTime() {
    return clockInTime;
  }

  public void setClockInTime(String clockInTime) {
    this.clockInTime = clockInTime;
  }

  public int getState() {
    return state;
  }

  public void setState(int state) {
    this.state = state;
  }

  public Calendar getDay() {
    return day;
  }

  public void setDay(Calendar day) {
    this.day = day;
  }
}
