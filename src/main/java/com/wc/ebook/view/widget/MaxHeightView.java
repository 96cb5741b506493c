/*
 * A FrameLayout that caps its own measured height. The cap is resolved once at construction.
 * readAttributes may load a ratio and an absolute maximum from XML, and updateMaxHeight resolves
 * them against the default display's height. onMeasure then clamps the incoming height spec to the
 * cap before FrameLayout measures its children.
 */
package com.wc.ebook.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.wc.ebook.R;

/**
 * 限制自身的最大高度，超过时，使用设定的比例高度
 */
public class MaxHeightView extends FrameLayout {

    /**
     * Fraction of the default display height used as the upper bound.
     */
    public float heightRatio = 0.6f;
    /**
     * Zero or less means no absolute limit, leaving only the ratio; after updateMaxHeight it holds
     * the resolved cap in pixels.
     */
    public float maxHeight = 0;

    public MaxHeightView(Context context) {
        super(context);
        updateMaxHeight();
    }

    public MaxHeightView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
        updateMaxHeight();
    }

    public MaxHeightView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        readAttributes(context, attrs);
        updateMaxHeight();
    }

    public final void readAttributes(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MaxHeightView);
        int indexCount = a.getIndexCount();
        for (int i = 0; i < indexCount; i++) {
            int attr = a.getIndex(i);
            // getIndex lists only attributes actually set in XML, so unset ones keep the field
            // defaults. Styleable index 1 supplies the ratio and index 0 the dimension.
            if (attr == 1) {
                // 高度比例
                heightRatio = a.getFloat(attr, 0.6f);
            } else if (attr == 0) {
                // 最大高度
                maxHeight = a.getDimension(attr, 0);
            }
        }
        a.recycle();
    }

    public final void updateMaxHeight() {
        // With no absolute limit the cap is display height times ratio, e.g. 2000 px × 0.6 = 1200
        // px.
        if (maxHeight <= 0) {
            WindowManager windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
            Display display = windowManager.getDefaultDisplay();
            maxHeight = display.getHeight() * heightRatio;
        }else {
            // With both set, the smaller wins, e.g. maxHeight 800 against 2000 × 0.6 = 1200 gives
            // 800. Calling this again later can only lower the cap further, and changing
            // heightRatio has no effect until it runs.
            maxHeight = Math.min(maxHeight, ((WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getHeight() * heightRatio);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        final int specMode = View.MeasureSpec.getMode(heightMeasureSpec);
        int specSize = View.MeasureSpec.getSize(heightMeasureSpec);


        // Every mode gets the same clamp, e.g. AT_MOST 1500 with a cap of 1200 becomes AT_MOST
        // 1200.
        if (specMode == View.MeasureSpec.EXACTLY) {
            if (specSize > maxHeight) {
                specSize = (int) maxHeight;
            }
        }

        if (specMode == View.MeasureSpec.UNSPECIFIED) {
            if (specSize > maxHeight) {
                specSize = (int) maxHeight;
            }
        }

        if (specMode == View.MeasureSpec.AT_MOST) {
            if (specSize > maxHeight) {
                specSize = (int) maxHeight;
            }
        }
        // The original mode is kept, so an EXACTLY spec stays exact at the smaller size. Width is
        // passed through unchanged.
        super.onMeasure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(specSize, specMode));
    }

}
