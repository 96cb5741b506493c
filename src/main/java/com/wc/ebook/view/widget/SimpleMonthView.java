package com.wc.ebook.view.widget;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import com.haibin.calendarview.MonthView;

import e.k.a.b_2;

public class SimpleMonthView extends MonthView {

    public int circleRadius;

    public SimpleMonthView(Context context) {
        super(context);


        //关闭硬件加速，使用软件绘制
        this.setLayerType(View.LAYER_TYPE_SOFTWARE, i);
        // The blur mask relies on the software layer set just above. Radius 25 with SOLID keeps
        // the shape opaque and blurs only its outside.
        i.setMaskFilter(new BlurMaskFilter(25, BlurMaskFilter.Blur.SOLID));
    }

    @Override
    public void i() {
        //计算圆的半径并设置描边样式
        circleRadius = Math.min(r,q)/5*2;
        h.setStyle(Paint.Style.STROKE);
    }

    @Override
    public void b(int x, int y) {
    }

    @Override
    public void a(Canvas canvas, b_2 calendar, int x, int y) {
        //简单绘制圆形标记
        canvas.drawCircle(x + r / 2, y + q / 2, circleRadius, h);
    }

    @Override
    public boolean a(Canvas canvas, b_2 calendar, int x, int y,
                                  boolean hasScheme) {

        //只绘制阴影就好了
        canvas.drawCircle(x + r / 2, y + q / 2, circleRadius,
                this.i);
        // Always false, whatever hasScheme is.
        return false;
    }

    @Override
    public void a(Canvas canvas, b_2 calendar, int x, int y,
                                boolean hasScheme, boolean isSelected) {
        int cx = x + r / 2;
        float baselineY = s + y;

        // Selection outranks the scheme. Among unselected days, e_4 is checked before d.
        if(isSelected){
            canvas.drawText(String.valueOf(calendar.c), cx, baselineY, k);
        }else if(hasScheme) {
            canvas.drawText(String.valueOf(calendar.c), cx, baselineY,
                    calendar.e_4 ? l :
                            calendar.d ? j : c);
        }else {
            canvas.drawText(String.valueOf(calendar.c), cx, baselineY,
                    calendar.e_4 ? l :
                            calendar.d ? b : c);
        }
    }
}
