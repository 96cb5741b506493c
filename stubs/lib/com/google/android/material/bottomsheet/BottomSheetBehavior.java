// Stand-in for com.google.android.material.bottomsheet.BottomSheetBehavior (material, AAR-only): the sheet's
// settings (peek height); the stand-in sheet does not slide.
package com.google.android.material.bottomsheet;

import android.view.View;

public class BottomSheetBehavior<V extends View> {

    /**
     * The height the sheet shows when collapsed, in pixels.
     */
    public int peekHeight;

    /**
     * The behavior of a BottomSheetDialog's sheet (the parent of the view given to setContentView).
     */
    @SuppressWarnings("unchecked")
    public static <V extends View> BottomSheetBehavior<V> from(V view) {
        if (!(view.getTag() instanceof BottomSheetBehavior)) {
            throw new IllegalArgumentException("The view is not associated with BottomSheetBehavior");
        }
        return (BottomSheetBehavior<V>) view.getTag();
    }

    public void setPeekHeight(int peekHeight) {
        this.peekHeight = peekHeight;
    }
}
