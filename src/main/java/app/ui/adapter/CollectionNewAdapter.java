/*
 * Lists collected news articles in a RecyclerView, with an optional checkbox on each row for batch
 * selection. Each row bean's select flag holds the state. CollectionNewCheckListener writes it,
 * selectAll and resetSelection set it for every row, and each bind copies it into the checkbox.
 * Taps go through CollectionNewClickListener to the listener field and are ignored while it is
 * null.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.wc.ebook.R;
import com.wc.ebook.model.bean.UserArticleListBean;

import app.util.CommonUtils;

import java.util.List;

public class CollectionNewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public CollectionNewListener listener;
    /**
     * Read only during bind, so a change shows once the rows are redrawn.
     */
    public boolean editMode = false;
    public Context context;
    public List<UserArticleListBean.DataBean> dataList;

    public CollectionNewAdapter(Context context, List<UserArticleListBean.DataBean>
            dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    /**
     * Changes only the flags. Callers need a notify, as resetSelection does, for the checkboxes to
     * change.
     */
    public void selectAll(boolean isSelect) {
        for (int i = 0; i < dataList.size(); i++) {
            dataList.get(i).setSelect(isSelect);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int i) {
        CollectionNewViewHolder viewHolder = (CollectionNewViewHolder) holder;
        viewHolder.titleView.setText(dataList.get(i).getArticleTitle());
        CommonUtils.loadThumbnail(context, dataList.get(i).getImgUrl(), viewHolder.coverView);
        // Both listeners are set before setChecked. Restoring the saved state can therefore call
        // the new check listener for row i, which writes the same value back to row i.
        viewHolder.checkBox.setOnCheckedChangeListener(new CollectionNewCheckListener(this, i));
        // Receives the holder, not i, so the tapped position is read at tap time.
        viewHolder.itemView.setOnClickListener(new CollectionNewClickListener(this, viewHolder));
        viewHolder.checkBox.setChecked(dataList.get(i).isSelect());
        if (editMode) {
            viewHolder.checkBox.setVisibility(View.VISIBLE);
        } else {
            viewHolder.checkBox.setVisibility(View.GONE);
        }
    }

    /**
     * Clears every row's selection and redraws all rows so the checkboxes follow.
     */
    public void resetSelection() {
        selectAll(false);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int
            viewType) {
        // Every row inflates the same layout, whatever viewType is.
        CollectionNewViewHolder viewHolder = new CollectionNewViewHolder(LayoutInflater.from(context).inflate(R.layout.collection_new_item, parent, false));
        return viewHolder;
    }

    public interface CollectionNewListener {
        /**
         * A row click with the row's position and the adapter's rows.
         */
        void onItemClick(int position, List<UserArticleListBean.DataBean> dataBeans);
    }

    public class CollectionNewViewHolder extends RecyclerView.ViewHolder {

        public CheckBox checkBox;
        public TextView titleView;
        public ImageView coverView;

        public CollectionNewViewHolder(View view) {
            super(view);
            checkBox = view.findViewById(R.id.list_item_cb);
            titleView = view.findViewById(R.id.tv_title);
            coverView = view.findViewById(R.id.iv_cover);
        }
    }

}
