/*
 * Lists collected articles in a RecyclerView, with an optional checkbox on each row for batch
 * selection. Selection is kept in each row bean's select flag. CollectionArticleCheckListener
 * writes it from the checkbox, selectAll and resetSelection set it for every row, and each bind
 * reads it back into the checkbox. Row taps go through CollectionArticleClickListener to the
 * listener field, and they do nothing while that field is null.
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
import com.wc.ebook.model.bean.UserPerListBean;

import app.util.CommonUtils;

import java.util.List;

public class CollectionArticleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public CollectionArticleListener listener;
    /**
     * Read only during bind, so a change shows after the rows are redrawn.
     */
    public boolean editMode = false;
    public Context context;
    public List<UserPerListBean.DataBean> dataList;

    public CollectionArticleAdapter(Context context, List<UserPerListBean.DataBean>
            dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    /**
     * Changes only the flags. resetSelection adds the notifyDataSetChanged that redraws the
     * checkboxes.
     */
    public void selectAll(boolean isSelect) {
        for (int i = 0; i < dataList.size(); i++) {
            dataList.get(i).setSelect(isSelect);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int i) {
        CollectionArticleViewHolder viewHolder = (CollectionArticleViewHolder) holder;
        viewHolder.titleView.setText(dataList.get(i).getArticleTitle());
        CommonUtils.loadThumbnail(context, dataList.get(i).getImgUrl(), viewHolder.coverView);
        // 复用时先解绑旧位置的监听，避免 setChecked 改到别的条目
        viewHolder.checkBox.setOnCheckedChangeListener(null);
        viewHolder.checkBox.setChecked(dataList.get(i).isSelect());
        if (editMode) {
            viewHolder.checkBox.setVisibility(View.VISIBLE);
        } else {
            viewHolder.checkBox.setVisibility(View.GONE);
        }
        // The listener for position i is attached only after the saved state is restored. For
        // example, restoring row 3's state on a holder last bound to row 0 calls no listener, and
        // the next user toggle writes to row 3.
        viewHolder.checkBox.setOnCheckedChangeListener(new CollectionArticleCheckListener(this, i));
        // Receives the holder rather than i, so the tapped position is read when the tap happens.
        viewHolder.itemView.setOnClickListener(new CollectionArticleClickListener(this, viewHolder));
    }

    /**
     * Clears every row's selection and redraws all rows so the checkboxes match.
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
        CollectionArticleViewHolder viewHolder = new CollectionArticleViewHolder(LayoutInflater.from(context).inflate(R.layout.collection_article_item, parent, false));
        return viewHolder;
    }

    /**
     * Receives the whole list so the handler can look up the tapped row by position.
     */
    public interface CollectionArticleListener {
        /**
         * A row click with the row's position and the adapter's rows.
         */
        void onItemClick(int position, List<UserPerListBean.DataBean> dataBeans);
    }

    public class CollectionArticleViewHolder extends RecyclerView.ViewHolder {

        public CheckBox checkBox;
        public TextView titleView;
        public ImageView coverView;

        public CollectionArticleViewHolder(View view) {
            super(view);
            checkBox = view.findViewById(R.id.list_item_cb);
            titleView = view.findViewById(R.id.tv_title);
            coverView = view.findViewById(R.id.iv_cover);
        }
    }

}
