// Stand-in for com.google.android.flexbox.FlexboxLayoutManager (flexbox, AAR-only): RecyclerView items in rows
// that wrap (the RecyclerView stand-in places items that way for any manager but the linear and grid ones).
package com.google.android.flexbox;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

public class FlexboxLayoutManager extends RecyclerView.LayoutManager {

    public final int flexDirection;
    public final int flexWrap;

    public FlexboxLayoutManager(Context context, int flexDirection, int flexWrap) {
        this.flexDirection = flexDirection;
        this.flexWrap = flexWrap;
    }

    /**
     * Rows that wrap grow downwards.
     */
    @Override
    public boolean canScrollVertically() {
        return flexDirection == FlexDirection.ROW && flexWrap == FlexWrap.WRAP;
    }
}
