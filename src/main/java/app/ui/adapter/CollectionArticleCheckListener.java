/*
 * Copies a checkbox's checked state into the select flag of the collected-article row at the
 * position captured at bind, so the selection lives in the adapter's dataList.
 */
package app.ui.adapter;

import android.widget.CompoundButton;

public class CollectionArticleCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final CollectionArticleAdapter adapter;
    public final int position;

    public CollectionArticleCheckListener(CollectionArticleAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        adapter.dataList.get(position).setSelect(isChecked);
    }
}
