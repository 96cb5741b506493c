/*
 * Binds home-page article rows through BaseQuickAdapter. Each row shows a thumbnail, a title and a
 * read count, plus a type badge and cover overlay for audio or video articles. The tips view is
 * hidden on the last row only.
 */
package app.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import com.wc.ebook.R;
import com.wc.ebook.model.bean.MainBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import app.util.CommonUtils;

import java.util.List;

public class HomeArticleAdapter extends BaseQuickAdapter<MainBean.DataBean
        .ArticleListBean, BaseViewHolder> {
    /**
     * Holds the list given to the constructor. Only its size is read, to find the last row.
     */
    public List<MainBean.DataBean.ArticleListBean> articleList;

    public HomeArticleAdapter(List<MainBean.DataBean.ArticleListBean> datas) {
        super(R.layout.home_article_item, datas);
        articleList = datas;
    }

    @Override
    public void convert(BaseViewHolder helper, MainBean.DataBean.ArticleListBean item) {
        ImageView imgUrl = (ImageView) helper.getView(R.id.imgUrl);
        CommonUtils.loadThumbnail(helper.itemView.getContext(), item.getImgUrl(), imgUrl);
        helper.setText(R.id.title, item.getTitle());
        // With 5 articles, only layout position 4 hides tips. INVISIBLE keeps the view's space, so
        // the last row keeps its height.
        if (helper.getLayoutPosition() == articleList.size() - 1) {
            helper.getView(R.id.tips).setVisibility(View.INVISIBLE);
        } else {
            helper.getView(R.id.tips).setVisibility(View.VISIBLE);
        }
        // multiType 1 and 2 choose the audio or video badge and overlay and empty the time text.
        // Any other value clears both images.
        if (item.getMultiType() == 1) {
            helper.setImageResource(R.id.home_article_type, R.mipmap.home_article_audio);
            helper.setText(R.id.time, "");
            helper.setImageResource(R.id.imgUrl_type, R.mipmap.home_article_audio_bg);
        } else if (item.getMultiType() == 2) {
            helper.setImageResource(R.id.home_article_type, R.mipmap.home_article_video);
            helper.setText(R.id.time, "");
            helper.setImageResource(R.id.imgUrl_type, R.mipmap.home_article_video_bg);
        } else {
            ((ImageView) helper.getView(R.id.home_article_type)).setImageDrawable(null);
            ((ImageView) helper.getView(R.id.imgUrl_type)).setImageDrawable(null);
        }
        // Appending an empty string turns the count into text, so setText's CharSequence overload
        // is used rather than the int resource-id one.
        helper.setText(R.id.readNum, item.getReadNum() + "");
    }
}
