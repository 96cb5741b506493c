/*
 * Stores a checkbox's new state in the select flag of the news row at the position fixed at bind
 * time, so the adapter's dataList holds the selection.
 */
package app.ui.adapter;

import android.widget.CompoundButton;

public class CollectionNewCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final CollectionNewAdapter adapter;
    public final int position;

    public CollectionNewCheckListener(CollectionNewAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        adapter.dataList.get(position).setSelect(isChecked);
    }
}
