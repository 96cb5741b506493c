/*
 * Paints day cells for the calendar library's month grid. A day with a scheme gets an outlined
 * circle and a selected day a blurred filled circle. Each day's number is drawn in a paint chosen
 * by selection, scheme, today and month. circleRadius is set in onPreviewHook and read by both
 * circle hooks, so it is 0 until that hook has run. Every shape and number is centred horizontally
 * on the cell whose top-left is (x, y).
 */
package com.wc.ebook.view.widget;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import com.haibin.calendarview.MonthView;

import com.haibin.calendarview.Calendar;

public class SimpleMonthView extends MonthView {

    public int circleRadius;

    public SimpleMonthView(Context context) {
        super(context);


        //关闭硬件加速，使用软件绘制
        this.setLayerType(View.LAYER_TYPE_SOFTWARE, mSelectedPaint);
        mSelectedPaint.setMaskFilter(new BlurMaskFilter(25, BlurMaskFilter.Blur.SOLID));
    }

    @Override
    public void onPreviewHook() {
        //计算圆的半径并设置描边样式
        circleRadius = Math.min(mItemWidth,mItemHeight)/5*2;
        // Stroke style makes the scheme mark an outline rather than a filled disc.
        mSchemePaint.setStyle(Paint.Style.STROKE);
    }

    @Override
    public void onLoopStart(int x, int y) {
    }

    @Override
    public void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y) {
        //简单绘制圆形标记
        canvas.drawCircle(x + mItemWidth / 2, y + mItemHeight / 2, circleRadius, mSchemePaint);
    }

    @Override
    public boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y,
                                  boolean hasScheme) {

        //只绘制阴影就好了
        canvas.drawCircle(x + mItemWidth / 2, y + mItemHeight / 2, circleRadius,
                mSelectedPaint);
        return false;
    }

    @Override
    public void onDrawText(Canvas canvas, Calendar calendar, int x, int y,
                                boolean hasScheme, boolean isSelected) {
        int cx = x + mItemWidth / 2;
        // mTextBaseLine is relative to a cell, so y shifts it down to this cell's row.
        float baselineY = mTextBaseLine + y;

        // Selection outranks the scheme. Among unselected days, isCurrentDay is checked before isCurrentMonth.
        if(isSelected){
            canvas.drawText(String.valueOf(calendar.getDay()), cx, baselineY, mSelectTextPaint);
        }else if(hasScheme) {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, baselineY,
                    calendar.isCurrentDay() ? mCurDayTextPaint :
                            calendar.isCurrentMonth() ? mSchemeTextPaint : mOtherMonthTextPaint);
        }else {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, baselineY,
                    calendar.isCurrentDay() ? mCurDayTextPaint :
                            calendar.isCurrentMonth() ? mCurMonthTextPaint : mOtherMonthTextPaint);
        }
    }
}
