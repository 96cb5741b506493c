/*
 * getItemOffsets reserves a gap at one side of each list item, and onDraw paints a rectangle of
 * the same size into that gap. Both methods must agree on the side and the thickness.
 */
package app.util;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A coloured line after every item of a list.
 */
public class DividerDecoration extends RecyclerView.ItemDecoration {

    /**
     * The line's direction: LinearLayoutManager.HORIZONTAL (0) a line under each item, VERTICAL (1) a line at
     * each item's right.
     */
    public int orientation;
    /** The line's thickness in pixels (given in dp). */
    public int size;
    public final Paint paint = new Paint();

    public DividerDecoration(Activity activity, int orientation, int sizeDp, int color) {
        this.orientation = orientation;
        // Converts dp to pixels with rounding, e.g. 1 dp at density 2.75 gives round(2.75) = 3 px.
        this.size = Math.round(sizeDp * activity.getResources().getDisplayMetrics().density);
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (orientation == LinearLayoutManager.HORIZONTAL) {
            // Bottom offset only, matching the rectangle that onDraw paints below the child.
            outRect.set(0, 0, 0, size);
        } else {
            outRect.set(0, 0, size, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // Only attached children are drawn. onDraw paints beneath the items, inside the gaps
        // reserved for them.
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (orientation == LinearLayoutManager.HORIZONTAL) {
                c.drawRect(child.getLeft(), child.getBottom(), child.getRight(), child.getBottom() + size, paint);
            } else {
                c.drawRect(child.getRight(), child.getTop(), child.getRight() + size, child.getBottom(), paint);
            }
        }
    }
}
