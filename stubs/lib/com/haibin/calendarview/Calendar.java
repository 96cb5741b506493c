// Stand-in for com.haibin.calendarview.Calendar (CalendarView 3.x, Android-only): one day of the
// calendar, with its scheme (a mark) when it has one.
package com.haibin.calendarview;

import java.io.Serializable;

public class Calendar implements Serializable {

    public int year;
    public int month;
    public int day;
    public boolean isCurrentMonth;
    public boolean isCurrentDay;
    public String scheme;
    public int schemeColor;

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

    /**
     * Whether the day belongs to the month shown (the grid also shows days of its neighbours).
     */
    public boolean isCurrentMonth() {
        return isCurrentMonth;
    }

    /**
     * Whether the day is today.
     */
    public boolean isCurrentDay() {
        return isCurrentDay;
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

    public boolean hasScheme() {
        return scheme != null && !scheme.isEmpty();
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Calendar && ((Calendar) o).year == year && ((Calendar) o).month == month
                && ((Calendar) o).day == day;
    }

    @Override
    public int hashCode() {
        return toString().hashCode();
    }

    /**
     * yyyyMMdd: the key of the scheme map.
     */
    @Override
    public String toString() {
        return String.format(java.util.Locale.ROOT, "%04d%02d%02d", year, month, day);
    }
}
