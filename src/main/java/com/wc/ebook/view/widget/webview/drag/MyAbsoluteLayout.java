package com.wc.ebook.view.widget.webview.drag;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RemoteViews;

/**
 * A layout that arranges its children at specific locations.  The location
 * is specified by {@link AbsoluteLayoutParams#x} and {@link AbsoluteLayoutParams#y}
 * in each of the children, shifted horizontally by leftMargin - rightMargin.
 */
@RemoteViews.RemoteView
public class MyAbsoluteLayout extends ViewGroup {
    
    @Override
    public boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof AbsoluteLayoutParams;
    }
    
    /**
     * Returns a set of layout parameters with a width of
     * {@link android.view.ViewGroup.LayoutParams#WRAP_CONTENT},
     * a height of {@link android.view.ViewGroup.LayoutParams#WRAP_CONTENT}
     * and with the coordinates (0, 0).
     */
    @Override
    public ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return new AbsoluteLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 0, 0);
    }
    
    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new AbsoluteLayoutParams(getContext(), attrs);
    }
    
    @Override
    public ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return new AbsoluteLayoutParams(p);
    }
    
    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        int count = getChildCount();
        
        int paddingLeft = getPaddingLeft();
        int paddingTop = getPaddingTop();
        
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != GONE) {
                
                AbsoluteLayoutParams lp = (AbsoluteLayoutParams) child.getLayoutParams();
                
                int childLeft = paddingLeft + lp.x + lp.leftMargin - lp.rightMargin;
                int childTop = paddingTop + lp.y;
                child.layout(childLeft, childTop, childLeft + child.getMeasuredWidth(), childTop
                        + child.getMeasuredHeight());
            }
        }
    }
    
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int count = getChildCount();
        int maxHeight = 0;
        int maxWidth = 0;
        
        // Find out how big everyone wants to be
        measureChildren(widthMeasureSpec, heightMeasureSpec);
        
        // Find rightmost and bottom-most child
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != GONE) {
                AbsoluteLayoutParams lp = (AbsoluteLayoutParams) child.getLayoutParams();
                int childRight = lp.x + child.getMeasuredWidth();
                int childBottom = lp.y + child.getMeasuredHeight();
                
                maxWidth = Math.max(maxWidth, childRight);
                maxHeight = Math.max(maxHeight, childBottom);
            }
        }
        
        // Account for padding too
        maxWidth += getPaddingLeft() + getPaddingRight();
        maxHeight += getPaddingTop() + getPaddingBottom();
        
        // Check against minimum height and width
        maxHeight = Math.max(maxHeight, getSuggestedMinimumHeight());
        maxWidth = Math.max(maxWidth, getSuggestedMinimumWidth());
        
        setMeasuredDimension(resolveSize(maxWidth, widthMeasureSpec), resolveSize(maxHeight, heightMeasureSpec));
    }
    
    /**
     * Per-child layout information associated with MyAbsoluteLayout.
     */
    public static class AbsoluteLayoutParams extends ViewGroup.LayoutParams {
        
        /**
         * The horizontal, or X, location of the child within the view group.
         */
        public int x;
        /**
         * The vertical, or Y, location of the child within the view group.
         */
        public int y;
        
        public int leftMargin = 0;
        public int rightMargin = 0;
        
        /**
         * Creates a new set of layout parameters with the specified values.
         *
         * @param width                  Width of the view.
         * @param height                 Height of the view.
         * @param x                      X location of the view.
         * @param y                      Y location of the view.
         */
        public AbsoluteLayoutParams(int width, int height, int x, int y) {
            super(width, height);
            this.x = x;
            this.y = y;
        }
        
        public AbsoluteLayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
        }
        
        public AbsoluteLayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }
    }
    
    public MyAbsoluteLayout(Context context) {
        super(context);
    }
    
    public MyAbsoluteLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    
    public MyAbsoluteLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
