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
import e.g.a.c.a.b_2;
import e.g.a.c.a.d_2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class NoteAdapter extends b_2 {

    public NoteAdapter(List<NoteBean> list) {
        super(R.layout.item_notebook, list);
    }

    @Override
    public void a(d_2 helper, Object item) {
        NoteBean bean = (NoteBean) item;
        if (!TextUtils.isEmpty(bean.getHeadImg())) {
            CommonUtils.loadImage(helper.a.getContext(), bean.getHeadImg(), (ImageView) helper.d(R.id.iv_avatar));
        }
        if (!TextUtils.isEmpty(bean.getUserName())) {
            helper.a(R.id.tv_name, bean.getUserName());
        }
        helper.a(R.id.note, bean.getNote());
        helper.a(R.id.selectText, bean.getSelectText());
        CommonUtils.loadThumbnail(helper.a.getContext(), bean.getImgUrl(), (ImageView) helper.d(R.id.imgUrl));
        helper.a(butterknife.R.id.title, bean.getTitle());
        helper.a(R.id.dataTime, DateFormatUtils.formatTime(Long.parseLong(bean.getDataTime())));
        //标签
        View view_dash_line = helper.d(R.id.view_dash_line);
        RecyclerView recyclerView = (RecyclerView) helper.d(R.id.recyclerView);
        if (!TextUtils.isEmpty(bean.getLabel())) {
            String label = bean.getLabel();
            String[] split = label.split(",");
            if (split != null && split.length > 0) {
                List<String> mPerpetualList = Arrays.asList(split);
                recyclerView.setLayoutManager(new NoScrollFlexLayoutManager(this, w, FlexDirection.ROW, FlexWrap.WRAP));
                NoteLabelAdapter noteLabelAdapter = new NoteLabelAdapter(mPerpetualList);
                recyclerView.setAdapter(noteLabelAdapter);
            }
        } else {
            List<String> mPerpetualList = new ArrayList<>();
            recyclerView.setLayoutManager(new NoScrollFlexLayoutManagerTwo(this, w, FlexDirection.ROW, FlexWrap.WRAP));
            NoteLabelAdapter noteLabelAdapter = new NoteLabelAdapter(mPerpetualList);
            recyclerView.setAdapter(noteLabelAdapter);
        }

        // the last item has no dashed divider
        if (helper.d() == z.size() - 1) {
            view_dash_line.setVisibility(View.GONE);
        } else {
            view_dash_line.setVisibility(View.VISIBLE);
        }

        // 监听
        helper.c(R.id.layout_more);
        helper.c(R.id.article);
    }
}
