/*
 * Flexbox layout manager with vertical scrolling turned off, so wrapped rows stay inside the
 * enclosing list and the outer list does the scrolling.
 */
package app.ui.adapter;

import android.content.Context;

import com.google.android.flexbox.FlexboxLayoutManager;

public class NoScrollFlexLayoutManager extends FlexboxLayoutManager {

    public NoScrollFlexLayoutManager(NoteAdapter noteAdapter, Context context, int flexDirection, int flexWrap) {
        super(context, flexDirection, flexWrap);
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
