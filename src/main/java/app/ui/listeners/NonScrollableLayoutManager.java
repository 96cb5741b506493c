/*
 * FlexboxLayoutManager that always reports it cannot scroll vertically, so its RecyclerView does
 * not scroll that way itself; the WriteNoteCallback argument is unused.
 */
package app.ui.listeners;

import android.content.Context;

import com.google.android.flexbox.FlexboxLayoutManager;
import com.wc.ebook.view.activity.WriteNoteActivity.WriteNoteCallback;

public class NonScrollableLayoutManager extends FlexboxLayoutManager {
    public NonScrollableLayoutManager(WriteNoteCallback activity, Context context, int flexDirection, int flexWrap) {
        super(context, flexDirection, flexWrap);
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
