/*
 * Handles a tap on a bookshelf row, using the position captured when the row was bound.
 */
package app.ui.adapter;

import org.greenrobot.eventbus.EventBus;

import android.os.Bundle;
import android.view.View;

import com.wc.ebook.model.event.SelectTabEvent;
import com.wc.ebook.view.activity.MainActivity;
import com.wc.ebook.view.activity.PeriodicalArticleDetailListActivity;

import app.util.CommonUtils;

public class BookShelfClickListener implements View.OnClickListener {
    public final BookShelfAdapter adapter;
    public final int position;

    public BookShelfClickListener(BookShelfAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The add entry (id 0) opens MainActivity and posts a sticky SelectTabEvent(1). Because
        // the event is sticky, it stays available to subscribers that register after the activity
        // starts.
        if (adapter.dataList.get(position).getId() == 0) {
            CommonUtils.startActivity(adapter.context, MainActivity.class);

            EventBus.getDefault().postSticky(new SelectTabEvent(1));
            return;
        }

        // A book row opens its periodical's article list. It passes the periodicalId and name
        // under the keys periodicalId and titleStr.
        Bundle bundle = new Bundle();

        bundle.putInt("periodicalId",
                adapter.dataList.get(position).getPeriodicalId());
        bundle.putString("titleStr",
                adapter.dataList.get(position).getPerName());

        CommonUtils.startActivityWithExtras(adapter.context, PeriodicalArticleDetailListActivity.class, bundle);
    }
}
