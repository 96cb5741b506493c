// Stand-in for com.haibin.calendarview.BaseView (CalendarView 3.x): what the month and week views
// share: the paints a custom view draws with, the days shown and the size of one day's cell.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseView extends View {

    public Paint mCurMonthTextPaint = new Paint();
    public Paint mOtherMonthTextPaint = new Paint();
    public Paint mSchemeTextPaint = new Paint();
    public Paint mSelectTextPaint = new Paint();
    public Paint mCurDayTextPaint = new Paint();
    public Paint mSchemePaint = new Paint();
    public Paint mSelectedPaint = new Paint();

    /** The days drawn, row by row. */
    public List<Calendar> mItems = new ArrayList<>();
    /** The day selected (today at first). */
    public Calendar mSelectedCalendar;
    public int mItemWidth;
    public int mItemHeight;
    public float mTextBaseLine;

    public BaseView(Context context) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        mItemHeight = (int) (52 * density);
        for (Paint paint : new Paint[]{mCurMonthTextPaint, mOtherMonthTextPaint, mSchemeTextPaint,
                mSelectTextPaint, mCurDayTextPaint}) {
            paint.setAntiAlias(true);
            paint.setTextAlign(Paint.Align.CENTER);
            paint.setTextSize(15 * density);
        }
        mCurMonthTextPaint.setColor(0xFF333333);
        mOtherMonthTextPaint.setColor(0xFFCCCCCC);
        mSchemeTextPaint.setColor(Color.WHITE);
        mSelectTextPaint.setColor(Color.WHITE);
        mCurDayTextPaint.setColor(0xFFE8453C);
        mSchemePaint.setAntiAlias(true);
        mSchemePaint.setColor(0xFFE8453C);
        mSelectedPaint.setAntiAlias(true);
        mSelectedPaint.setColor(0x80E8453C);
        Paint.FontMetrics metrics = mCurMonthTextPaint.getFontMetrics();
        mTextBaseLine = mItemHeight / 2f - metrics.descent + (metrics.bottom - metrics.top) / 2;
    }

    /**
     * Called once before the days are drawn; sizes are known here.
     */
    protected void onPreviewHook() {
    }

    /**
     * Lays the days of one calendar page out; the month or week view knows which.
     */
    abstract void setup(int year, int month, Calendar selected, java.util.Map<String, Calendar> schemes);

    /**
     * A day of the grid, marked with its scheme when the map has one for it.
     */
    static Calendar day(java.util.Calendar date, int month, java.util.Map<String, Calendar> schemes) {
        Calendar day = new Calendar();
        day.year = date.get(java.util.Calendar.YEAR);
        day.month = date.get(java.util.Calendar.MONTH) + 1;
        day.day = date.get(java.util.Calendar.DAY_OF_MONTH);
        day.isCurrentMonth = day.month == month;
        java.util.Calendar now = java.util.Calendar.getInstance();
        day.isCurrentDay = day.year == now.get(java.util.Calendar.YEAR)
                && day.month == now.get(java.util.Calendar.MONTH) + 1
                && day.day == now.get(java.util.Calendar.DAY_OF_MONTH);
        Calendar scheme = schemes.get(day.toString());
        if (scheme != null) {
            day.scheme = scheme.scheme;
            day.schemeColor = scheme.schemeColor;
        }
        return day;
    }
}
