// Stand-in for com.haibin.calendarview.CalendarView (CalendarView 3.x, Android-only): a calendar
// showing the current month with today selected, drawn by the month view class it is given (and
// holding the week view of the selected week, hidden as when the calendar is expanded). It keeps the
// scheme dates (marked days) and hands them to its views.
package com.haibin.calendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import java.util.HashMap;
import java.util.Map;

public class CalendarView extends LinearLayout {

    public final int curYear;
    public final int curMonth;
    public final int curDay;
    public final Calendar selectedCalendar = new Calendar();
    /** Marked days by Calendar.toString() (yyyyMMdd). */
    public final Map<String, Calendar> schemeDates = new HashMap<>();
    public MonthView monthView;
    public WeekView weekView;

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        java.util.Calendar now = java.util.Calendar.getInstance();
        curYear = now.get(java.util.Calendar.YEAR);
        curMonth = now.get(java.util.Calendar.MONTH) + 1;
        curDay = now.get(java.util.Calendar.DAY_OF_MONTH);
        selectedCalendar.year = curYear;
        selectedCalendar.month = curMonth;
        selectedCalendar.day = curDay;
        selectedCalendar.isCurrentMonth = true;
        selectedCalendar.isCurrentDay = true;
    }

    public int getCurYear() {
        return curYear;
    }

    public int getCurMonth() {
        return curMonth;
    }

    public int getCurDay() {
        return curDay;
    }

    /**
     * The class drawing the month: a MonthView subclass with a (Context) constructor.
     */
    public void setMonthView(Class<?> cls) {
        if (monthView != null) {
            removeView(monthView);
        }
        monthView = (MonthView) create(cls);
        monthView.setup(curYear, curMonth, selectedCalendar, schemeDates);
        addView(monthView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * The class drawing the selected week: a WeekView subclass with a (Context) constructor.
     */
    public void setWeekView(Class<?> cls) {
        if (weekView != null) {
            removeView(weekView);
        }
        weekView = (WeekView) create(cls);
        weekView.setup(curYear, curMonth, selectedCalendar, schemeDates);
        weekView.setVisibility(View.GONE);
        addView(weekView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * Replaces the marked days; the views are laid out again with them.
     */
    public void setSchemeDate(Map<String, Calendar> mSchemeDates) {
        schemeDates.clear();
        if (mSchemeDates != null) {
            schemeDates.putAll(mSchemeDates);
        }
        if (monthView != null) {
            monthView.setup(curYear, curMonth, selectedCalendar, schemeDates);
        }
        if (weekView != null) {
            weekView.setup(curYear, curMonth, selectedCalendar, schemeDates);
        }
    }

    View create(Class<?> cls) {
        try {
            return (View) cls.getConstructor(Context.class).newInstance(getContext());
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("cannot create " + cls, e);
        }
    }
}
