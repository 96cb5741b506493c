package com.wc.ebook.view.widget;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import com.haibin.calendarview.WeekView;

import e.k.a.b_2;

public class SimpleWeekView extends WeekView {

    public int circleRadius;

    public SimpleWeekView(Context context) {
        super(context);

        //关闭硬件加速，使用软件绘制
        this.setLayerType(View.LAYER_TYPE_SOFTWARE, i);
        // The blur mask relies on the software layer set just above.
        i.setMaskFilter(new BlurMaskFilter(25, BlurMaskFilter.Blur.SOLID));
    }


    @Override
    public void i() {
        //计算圆的半径并设置描边样式
        circleRadius = Math.min(r,q)/5*2;
        h.setStyle(Paint.Style.STROKE);
    }

    @Override
    public void a(Canvas canvas, b_2 calendar, int x) {
        //简单绘制圆形标记
        canvas.drawCircle(x + r / 2, q / 2, circleRadius, h);

    }

    @Override
    public boolean a(Canvas canvas, b_2 calendar, int x, boolean hasScheme) {
        //只绘制阴影就好了
        canvas.drawCircle(x + r / 2, q / 2, circleRadius,
                this.i);

        return false;
    }

    @Override
    public void a(Canvas canvas, b_2 calendar, int x, boolean hasScheme,
                               boolean isSelected) {
        int cx = x + r / 2;
        // The baseline is s alone, with no per-cell offset.
        float baselineY = this.s;

        if (isSelected) {
            canvas.drawText(String.valueOf(calendar.c), cx, baselineY,
                    k);
        } else if (hasScheme) {
            // Unlike the month view, calendar.d is not consulted; e_4 alone picks l.
            canvas.drawText(String.valueOf(calendar.c), cx, baselineY,
                    calendar.e_4 ? l : j);
        } else {
            canvas.drawText(String.valueOf(calendar.c), cx, baselineY,
                    calendar.e_4 ? l : b);
        }
    }
}
