/*
 * Binds search result rows with a thumbnail, a title and a viewMode marker.
 */
package app.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import com.wc.ebook.R;
import com.wc.ebook.model.bean.SearcherListBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import app.util.CommonUtils;

import java.util.List;

public class SearchResultAdapter extends BaseQuickAdapter<SearcherListBean.DataBean,
        BaseViewHolder> {


    public SearchResultAdapter(List<SearcherListBean.DataBean> datas) {
        super(R.layout.periodical_ariticle_list_item, datas);
    }

    @Override
    public void convert(BaseViewHolder helper, SearcherListBean.DataBean item) {
        ImageView imgUrl = (ImageView) helper.getView(R.id.imgUrl);
        CommonUtils.loadThumbnail(helper.itemView.getContext(), item.getImgUrl(), imgUrl);
        helper.setText(R.id.title, item.getTitle());
        // viewMode 0 shows the marker, and 1 hides it while keeping its space. Any other value
        // leaves the marker as the layout or an earlier bind left it.
        if (item.getViewMode() == 0) {
            helper.getView(R.id.viewMode).setVisibility(View.VISIBLE);
        } else if (item.getViewMode() == 1) {
            helper.getView(R.id.viewMode).setVisibility(View.INVISIBLE);
        }

    }
}
