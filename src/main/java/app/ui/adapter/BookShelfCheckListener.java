/*
 * Copies a checkbox's new state into the select flag of the bookshelf row at the position captured
 * at bind time, so the selection lives in the adapter's dataList.
 */
package app.ui.adapter;

import android.widget.CompoundButton;

public class BookShelfCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final BookShelfAdapter adapter;
    public final int position;

    public BookShelfCheckListener(BookShelfAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        adapter.dataList.get(position).setSelect(isChecked);
    }
}
