/*
 * Shows the bookshelf as a RecyclerView of periodicals, and draws any row whose id is 0 as an add
 * entry instead of a book. Each bind attaches a BookShelfCheckListener and a
 * BookShelfClickListener. Both hold this adapter and the bound position, so checkbox changes write
 * straight into the shared dataList and clicks read from it. editMode and the rows' select flags
 * are changed from outside, and the views only reflect them once rows are bound again.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.wc.ebook.R;
import com.wc.ebook.model.bean.BookShelfBean;

import app.util.CommonUtils;

import java.util.List;

public class BookShelfAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * When true, the next bind shows checkboxes on rows that are not add entries. When false, the
     * next bind hides them on all rows.
     */
    public boolean editMode = false;
    public List<BookShelfBean.DataBean> dataList;
    public Context context;

    public BookShelfAdapter(Context context, List<BookShelfBean.DataBean>
            dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    /**
     * Skips add entries (id 0), so they are never selected. Only the flags change and nothing is
     * notified, so checkboxes update only when rows are rebound.
     */
    public void setCheckAll(boolean isSelect) {
        for (int i = 0; i < dataList.size(); i++) {
            if (dataList.get(i).getId() == 0) {
                continue;
            }
            dataList.get(i).setSelect(isSelect);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        BookShelfViewHolder viewHolder = (BookShelfViewHolder) holder;
        // The add entry gets no checkbox, an empty title and a placeholder drawable. Every other
        // row gets its periodical name and a thumbnail.
        if (dataList.get(position).getId() == 0) {
            //id 为 0 的条目是添加入口
            viewHolder.rlAdd.setVisibility(View.VISIBLE);
            viewHolder.checkBox.setVisibility(View.GONE);
            viewHolder.titleView.setText("");
            viewHolder.coverView.setImageResource(R.drawable.shape_bg);
        } else {
            viewHolder.rlAdd.setVisibility(View.GONE);
            viewHolder.titleView.setText(dataList.get(position).getPerName());
            CommonUtils.loadThumbnail(context, dataList.get(position).getCoverImage(), viewHolder.coverView);
        }
        // Listeners are replaced on every bind because holders are reused, and each one keeps the
        // position fixed at this bind. They are set before setChecked, so restoring the saved
        // state may call the new listener, which writes the same value back to this row.
        viewHolder.checkBox.setOnCheckedChangeListener(new BookShelfCheckListener(this, position));
        viewHolder.itemView.setOnClickListener(new BookShelfClickListener(this, position));
        viewHolder.checkBox.setChecked(dataList.get(position).isSelect());
        // In edit mode the add entry keeps the GONE set above, so only real books show a checkbox.
        if (editMode) {
            if (dataList.get(position).getId() != 0) {
                viewHolder.checkBox.setVisibility(View.VISIBLE);
            }
        } else {
            viewHolder.checkBox.setVisibility(View.GONE);
        }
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
        BookShelfViewHolder viewHolder = new BookShelfViewHolder(LayoutInflater.from(context).inflate(R.layout.collection_list_item, parent, false));
        return viewHolder;
    }

    public class BookShelfViewHolder extends RecyclerView.ViewHolder {

        public CheckBox checkBox;
        public TextView titleView;
        public ImageView coverView;
        public RelativeLayout rlAdd;

        public BookShelfViewHolder(View view) {
            super(view);
            checkBox = view.findViewById(R.id.list_item_cb);
            titleView = view.findViewById(R.id.tv_title);
            rlAdd = view.findViewById(R.id.rl_add);
            coverView = view.findViewById(R.id.iv_cover);
        }
    }

}
