package app.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import com.wc.ebook.model.bean.SchoolRoomDetailBean;
import com.wc.ebook.view.activity.SchoolRoomDetailActivity;
import com.wc.ebook.view.widget.JZMediaExo;

import e.g.a.c.a.b_2;

public class VideoItemClickListener implements b_2.c_2 {
    public final SchoolRoomVideoAdapter listAdapter;
    public final SchoolRoomVideoItemAdapter videoAdapter;
    public final SchoolRoomDetailBean.DataBean.ArticleListBeanX article;

    public VideoItemClickListener(SchoolRoomVideoAdapter listAdapter, SchoolRoomVideoItemAdapter videoAdapter, SchoolRoomDetailBean.DataBean.ArticleListBeanX article) {
        this.listAdapter = listAdapter;
        this.videoAdapter = videoAdapter;
        this.article = article;

    }

    @Override
    public void a(b_2 adapter, View view, int position) {
        SchoolRoomVideoAdapter.SchoolRoomCallback callback = listAdapter.callback;
        if (callback != null) {
            int articleId = videoAdapter.z.get(position).getArticleId();
            String multiUrl = videoAdapter.z.get(position).getMultiUrl();
            String title = videoAdapter.z.get(position).getTitle();
            String imgUrl = videoAdapter.z.get(position).getImgUrl();
            int multiType = videoAdapter.z.get(position).getMultiType();
            int cateId = article.getCateId();
            SchoolRoomDetailActivity.VideoSelectCallback selectCallback = (SchoolRoomDetailActivity.VideoSelectCallback) callback;
            SchoolRoomDetailActivity activity = selectCallback.this$0;
            activity.currentArticleId = articleId;
            activity.jzVideo.a(multiUrl, title, 0, JZMediaExo.class);
            activity.jzVideo.f0.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // 加载封面图
            e.f.a.j_2 requestBuilder = e.f.a.c_2.a(activity.context).e();
            requestBuilder.G = imgUrl;
            requestBuilder.M = true;
            requestBuilder.a(activity.jzVideo.f0);
            activity.jzVideo.setType(multiType);
            activity.jzVideo.B();
            // 只标记当前分类为播放中
            for (int i = 0; i < activity.categoryAdapter.z.size(); i++) {
                if (activity.categoryAdapter.z.get(i).getCateId() == cateId) {
                    activity.categoryAdapter.z.get(i).setPlay(true);
                } else {
                    activity.categoryAdapter.z.get(i).setPlay(false);
                }
            }
            activity.categoryAdapter.a.a();
            activity.onVideoSelected();
        }
        for (int i = 0; i < videoAdapter.z.size(); i++) {
            if (videoAdapter.z.get(i).getArticleId() == videoAdapter.z.get(position).getArticleId()) {
                videoAdapter.z.get(i).setPlay(true);
            } else {
                videoAdapter.z.get(i).setPlay(false);
            }
        }
        videoAdapter.a.a();
    }
}
