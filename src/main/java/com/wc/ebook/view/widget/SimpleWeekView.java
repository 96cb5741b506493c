/*
 * Paints day cells for the calendar library's single-row week strip, using the same circles and
 * radius rule as the month painter. Because there is one row, every hook takes only x, and
 * vertical positions come from the item height and text baseline alone. circleRadius is filled in
 * onPreviewHook and stays 0 before that runs.
 */
package com.wc.ebook.view.widget;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import com.haibin.calendarview.WeekView;

import com.haibin.calendarview.Calendar;

public class SimpleWeekView extends WeekView {

    public int circleRadius;

    public SimpleWeekView(Context context) {
        super(context);

        //关闭硬件加速，使用软件绘制
        this.setLayerType(View.LAYER_TYPE_SOFTWARE, mSelectedPaint);
        mSelectedPaint.setMaskFilter(new BlurMaskFilter(25, BlurMaskFilter.Blur.SOLID));
    }


    @Override
    public void onPreviewHook() {
        //计算圆的半径并设置描边样式
        circleRadius = Math.min(mItemWidth,mItemHeight)/5*2;
        mSchemePaint.setStyle(Paint.Style.STROKE);
    }

    @Override
    public void onDrawScheme(Canvas canvas, Calendar calendar, int x) {
        //简单绘制圆形标记
        canvas.drawCircle(x + mItemWidth / 2, mItemHeight / 2, circleRadius, mSchemePaint);

    }

    @Override
    public boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, boolean hasScheme) {
        //只绘制阴影就好了
        canvas.drawCircle(x + mItemWidth / 2, mItemHeight / 2, circleRadius,
                mSelectedPaint);

        return false;
    }

    @Override
    public void onDrawText(Canvas canvas, Calendar calendar, int x, boolean hasScheme,
                               boolean isSelected) {
        int cx = x + mItemWidth / 2;
        // The baseline is mTextBaseLine alone, with no per-cell offset.
        float baselineY = this.mTextBaseLine;

        if (isSelected) {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, baselineY,
                    mSelectTextPaint);
        } else if (hasScheme) {
            // Unlike the month view, isCurrentMonth is not consulted; isCurrentDay alone picks mCurDayTextPaint.
            canvas.drawText(String.valueOf(calendar.getDay()), cx, baselineY,
                    calendar.isCurrentDay() ? mCurDayTextPaint : mSchemeTextPaint);
        } else {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, baselineY,
                    calendar.isCurrentDay() ? mCurDayTextPaint : mCurMonthTextPaint);
        }
    }
}
