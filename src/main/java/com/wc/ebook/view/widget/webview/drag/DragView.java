/*
 * View that draws one bitmap, sized to the bitmap, shrunk about its centre when scale is below
 * 0.999, and recycled when the view leaves its window.
 */
package com.wc.ebook.view.widget.webview.drag;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

/**
 * Draws a bitmap, scaled down around its centre when the scale is below one.
 */
public class DragView extends View {
    
    /**
     * Must be assigned before the view is measured, drawn or detached, because all three use it
     * directly.
     */
    public Bitmap bitmap;
    public Paint paint;
    /**
     * Left at its default of 0, the bitmap is scaled to nothing; values of 0.999 or more draw it
     * at full size.
     */
    public float scale;
    
    public DragView(Context context) {
        super(context);
    }
    
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        this.bitmap.recycle();
    }
    
    @Override
    public void onDraw(Canvas canvas) {
        if (scale < 0.999f) { // allow for some float error
            float width = bitmap.getWidth();
            float xCurr = scale * width;
            // Half of the width lost to scaling: with a width of 100 and a scale of 0.5, xCurr is
            // 50 and dxy is 25, so the shrunk image stays centred.
            float dxy = (width - xCurr) / 2;
            canvas.translate(dxy, (bitmap.getHeight() - scale * bitmap.getHeight()) / 2);
            canvas.scale(scale, scale);
        }
        
        canvas.drawBitmap(bitmap, 0.0f, 0.0f, paint);
    }
    
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The view is always exactly the bitmap's size, whatever the measure specs ask for.
        setMeasuredDimension(bitmap.getWidth(), bitmap.getHeight());
    }
    
    public void setPaint(Paint paint) {
        this.paint = paint;
        invalidate();
    }
}
