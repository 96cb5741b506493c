/*
 * Binds NoteBean entries to item_notebook rows: avatar and name, note text, selected passage,
 * thumbnail, title and formatted time, plus a wrapping row of label chips built from a
 * comma-separated string. Each bind installs a new NoScrollFlexLayoutManager and NoteLabelAdapter
 * on the row's inner RecyclerView. Taps on the more button and the article area are reported
 * through the adapter's child-click listener together with the row position.
 */
package app.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.wc.ebook.R;
import com.wc.ebook.model.db.NoteBean;

import app.util.DateFormatUtils;
import app.util.CommonUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class NoteAdapter extends BaseQuickAdapter<NoteBean, BaseViewHolder> {

    public NoteAdapter(List<NoteBean> list) {
        super(R.layout.item_notebook, list);
    }

    @Override
    public void convert(BaseViewHolder helper, NoteBean bean) {
        // Avatar and name are set only when present, so an empty value leaves the image or text
        // the row already had.
        if (!TextUtils.isEmpty(bean.getHeadImg())) {
            CommonUtils.loadImage(helper.itemView.getContext(), bean.getHeadImg(), (ImageView) helper.getView(R.id.iv_avatar));
        }
        if (!TextUtils.isEmpty(bean.getUserName())) {
            helper.setText(R.id.tv_name, bean.getUserName());
        }
        helper.setText(R.id.note, bean.getNote());
        helper.setText(R.id.selectText, bean.getSelectText());
        CommonUtils.loadThumbnail(helper.itemView.getContext(), bean.getImgUrl(), (ImageView) helper.getView(R.id.imgUrl));
        helper.setText(R.id.title, bean.getTitle());
        // getDataTime must hold a decimal long, or Long.parseLong throws NumberFormatException.
        helper.setText(R.id.dataTime, DateFormatUtils.formatTime(Long.parseLong(bean.getDataTime())));
        //标签
        View view_dash_line = helper.getView(R.id.view_dash_line);
        RecyclerView recyclerView = (RecyclerView) helper.getView(R.id.recyclerView);
        if (!TextUtils.isEmpty(bean.getLabel())) {
            String label = bean.getLabel();
            // For example "a,b" gives two chips; split drops trailing empty strings, so "a,b,"
            // also gives two.
            String[] split = label.split(",");
            if (split != null && split.length > 0) {
                List<String> mPerpetualList = Arrays.asList(split);
                // The layout manager and adapter are replaced on every bind because row views are
                // reused for notes with different labels.
                recyclerView.setLayoutManager(new NoScrollFlexLayoutManager(this, mContext, FlexDirection.ROW, FlexWrap.WRAP));
                NoteLabelAdapter noteLabelAdapter = new NoteLabelAdapter(mPerpetualList);
                recyclerView.setAdapter(noteLabelAdapter);
            }
        } else {
            // With no label an empty adapter still replaces any chips left over from a recycled
            // row.
            List<String> mPerpetualList = new ArrayList<>();
            recyclerView.setLayoutManager(new NoScrollFlexLayoutManager(this, mContext, FlexDirection.ROW, FlexWrap.WRAP));
            NoteLabelAdapter noteLabelAdapter = new NoteLabelAdapter(mPerpetualList);
            recyclerView.setAdapter(noteLabelAdapter);
        }

        // the last item has no dashed divider
        if (helper.getAdapterPosition() == getData().size() - 1) {
            view_dash_line.setVisibility(View.GONE);
        } else {
            view_dash_line.setVisibility(View.VISIBLE);
        }

        // 监听
        helper.addOnClickListener(R.id.layout_more);
        helper.addOnClickListener(R.id.article);
    }
}
