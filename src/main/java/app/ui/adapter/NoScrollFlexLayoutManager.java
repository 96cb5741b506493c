package app.ui.adapter;

import android.content.Context;

import com.google.android.flexbox.FlexboxLayoutManager;

public class NoScrollFlexLayoutManager extends FlexboxLayoutManager {

    public NoScrollFlexLayoutManager(NoteAdapter noteAdapter, Context context, int horizontal_linear_no_wrap, int n) {
        super(context, horizontal_linear_no_wrap, n);
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
