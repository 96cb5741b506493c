/*
 * Layout that is both a drag source and a drop target. Each key, move and touch override throws a
 * NullPointerException, because "throw null" has no exception object. setDragController keeps
 * nothing.
 */
package com.wc.ebook.view.widget.webview.drag;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import lib.ebook.app.ui.widget.webview.drag.DragSource;
import lib.ebook.app.ui.widget.webview.drag.DropTarget;
import lib.ebook.app.ui.widget.webview.drag.DragController;

/**
 * Drag layer; its event handling has no controller and always throws.
 */
public class DragLayer extends MyAbsoluteLayout implements DragSource, DropTarget {
    
    public DragLayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        throw null;
    }
    
    @Override
    public boolean dispatchUnhandledMove(View focused, int direction) {
        throw null;
    }
    
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        throw null;
    }
    
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        throw null;
    }
    
    /**
     * The given controller is neither stored nor used.
     */
    public void setDragController(DragController dragController) {
    }
}
