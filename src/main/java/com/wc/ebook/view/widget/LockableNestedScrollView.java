/*
 * A NestedScrollView whose scrolling can be switched off at runtime through scrollingEnabled.
 * While scrollingEnabled is false, both touch hooks return false without calling super. The view
 * then neither intercepts nor consumes touches, and its children still receive them.
 */
package com.wc.ebook.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.core.widget.NestedScrollView;

public class LockableNestedScrollView extends NestedScrollView {

    // true if we can scroll (not locked)
    // false if we cannot scroll (locked)
    public boolean scrollingEnabled = true;

    public LockableNestedScrollView(Context context) {
        super(context);
    }

    public LockableNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LockableNestedScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return scrollingEnabled && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Because of short-circuit evaluation, super never sees the event when locked, so no
        // scroll or fling state is updated.
        return scrollingEnabled && super.onTouchEvent(ev);

    }

    // Call this method to Enable/Disable scrolling
    public void setScrollingEnabled(boolean enabled) {
        // Read on every touch event, so the change applies from the next event onward.
        scrollingEnabled = enabled;
    }

}
