package app.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import com.wc.ebook.R;
import com.wc.ebook.model.bean.SearcherListBean;

import e.g.a.c.a.b_2;
import e.g.a.c.a.d_2;

import app.util.CommonUtils;

import java.util.List;

public class SearchResultAdapter extends b_2<SearcherListBean.DataBean,
        d_2> {


    public SearchResultAdapter(List<SearcherListBean.DataBean> datas) {
        super(R.layout.periodical_ariticle_list_item, datas);
    }

    @Override
    public void a(d_2 helper, SearcherListBean.DataBean item) {
        ImageView imgUrl = (ImageView) helper.d(R.id.imgUrl);
        CommonUtils.loadThumbnail(helper.a.getContext(), item.getImgUrl(), imgUrl);
        helper.a(R.id.title, item.getTitle());
        if (item.getViewMode() == 0) {
            helper.d(R.id.viewMode).setVisibility(View.VISIBLE);
        } else if (item.getViewMode() == 1) {
            helper.d(R.id.viewMode).setVisibility(View.INVISIBLE);
        }

    }
}
