package app.ui.adapter;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.wc.ebook.R;
import com.wc.ebook.model.bean.SchoolRoomDetailBean;

import e.g.a.c.a.b_2;
import e.g.a.c.a.d_2;

import java.util.List;

public class SchoolRoomVideoAdapter extends b_2<SchoolRoomDetailBean.DataBean.ArticleListBeanX, d_2> {
    public SchoolRoomCallback callback;

    public SchoolRoomVideoAdapter(List<SchoolRoomDetailBean.DataBean.ArticleListBeanX> datas) {
        super(R.layout.video_item, datas);
    }

    @Override
    public void a(d_2 helper, SchoolRoomDetailBean.DataBean.ArticleListBeanX item) {
        helper.a(R.id.title, item.getCateName());
        RecyclerView recyclerView = (RecyclerView) helper.d(R.id.recyclerView);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(helper.a.getContext());
        linearLayoutManager.n(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);

        if (!item.isPlay()) {
            for (int i = 0; i < item.getArticleList().size(); i++) {
                item.getArticleList().get(i).setPlay(false);
            }
        }

        SchoolRoomVideoItemAdapter collectionAdapter = new SchoolRoomVideoItemAdapter(item.getArticleList());
        recyclerView.setAdapter(collectionAdapter);
        collectionAdapter.h = new VideoItemClickListener(this, collectionAdapter, item);

    }

    public interface SchoolRoomCallback {
    }
}
