/*
 * Lists course categories, each with a title and a nested vertical list of its videos built by
 * SchoolRoomVideoItemAdapter. Video taps go to a VideoItemClickListener that reads this adapter's
 * callback field. The play flags that listener sets on categories and videos decide which video
 * titles are highlighted on the next bind.
 */
package app.ui.adapter;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.wc.ebook.R;
import com.wc.ebook.model.bean.SchoolRoomDetailBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class SchoolRoomVideoAdapter extends BaseQuickAdapter<SchoolRoomDetailBean.DataBean.ArticleListBeanX, BaseViewHolder> {
    /**
     * Set by the owning screen. VideoItemClickListener drives playback only while this is
     * non-null.
     */
    public SchoolRoomCallback callback;

    public SchoolRoomVideoAdapter(List<SchoolRoomDetailBean.DataBean.ArticleListBeanX> datas) {
        super(R.layout.video_item, datas);
    }

    @Override
    public void convert(BaseViewHolder helper, SchoolRoomDetailBean.DataBean.ArticleListBeanX item) {
        helper.setText(R.id.title, item.getCateName());
        RecyclerView recyclerView = (RecyclerView) helper.getView(R.id.recyclerView);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(helper.itemView.getContext());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);

        // A category that is not marked as playing has its videos' play flags cleared. Only a
        // playing category can therefore keep a highlighted video.
        if (!item.isPlay()) {
            for (int i = 0; i < item.getArticleList().size(); i++) {
                item.getArticleList().get(i).setPlay(false);
            }
        }

        // A new inner adapter and click listener are made on each bind, so the listener always
        // refers to this category and its current inner adapter.
        SchoolRoomVideoItemAdapter collectionAdapter = new SchoolRoomVideoItemAdapter(item.getArticleList());
        recyclerView.setAdapter(collectionAdapter);
        collectionAdapter.setOnItemClickListener(new VideoItemClickListener(this, collectionAdapter, item));

    }

    public interface SchoolRoomCallback {
        /**
         * status -1 only asks for the loading dialog; any other status plays the video.
         */
        void onItemChildClick(SchoolRoomDetailBean.DataBean.ArticleListBeanX.ArticleListBean video, int status);

        void onCloseVideo(int position);
    }
}
