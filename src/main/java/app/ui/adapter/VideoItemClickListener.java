/*
 * Handles a tap on one video inside a category's list. If the outer adapter has a callback, it
 * reaches SchoolRoomDetailActivity through it, loads the tapped video and its cover into the
 * player and starts it. It then marks only this category as playing in the activity's course list
 * and reloads comments. With or without the callback, it then updates the inner list's play flags
 * and redraws that list.
 */
package app.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import com.wc.ebook.model.bean.SchoolRoomDetailBean;
import com.wc.ebook.view.activity.SchoolRoomDetailActivity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.wc.ebook.view.widget.JZMediaExo;

import com.chad.library.adapter.base.BaseQuickAdapter;

import cn.jzvd.Jzvd;

public class VideoItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    /**
     * Read for its callback at tap time, not at construction.
     */
    public final SchoolRoomVideoAdapter listAdapter;
    public final SchoolRoomVideoItemAdapter videoAdapter;
    /**
     * The category this inner list belongs to. Its cateId picks the playing category.
     */
    public final SchoolRoomDetailBean.DataBean.ArticleListBeanX article;

    public VideoItemClickListener(SchoolRoomVideoAdapter listAdapter, SchoolRoomVideoItemAdapter videoAdapter, SchoolRoomDetailBean.DataBean.ArticleListBeanX article) {
        this.listAdapter = listAdapter;
        this.videoAdapter = videoAdapter;
        this.article = article;

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        SchoolRoomVideoAdapter.SchoolRoomCallback callback = listAdapter.callback;
        if (callback != null) {
            // The tapped row is read from videoAdapter by position.
            int articleId = videoAdapter.getData().get(position).getArticleId();
            String multiUrl = videoAdapter.getData().get(position).getMultiUrl();
            String title = videoAdapter.getData().get(position).getTitle();
            String imgUrl = videoAdapter.getData().get(position).getImgUrl();
            int multiType = videoAdapter.getData().get(position).getMultiType();
            int cateId = article.getCateId();
            // Precondition: the callback must be a VideoSelectCallback. Any other
            // SchoolRoomCallback implementation makes this cast throw ClassCastException.
            SchoolRoomDetailActivity.VideoSelectCallback selectCallback = (SchoolRoomDetailActivity.VideoSelectCallback) callback;
            SchoolRoomDetailActivity activity = selectCallback.activity;
            activity.articleId = articleId;
            // setUp configures the player with the url, title, normal screen mode and the
            // JZMediaExo engine. This must happen before startVideo, and the cover and type are
            // set in between.
            activity.jzVideo.setUp(multiUrl, title, Jzvd.SCREEN_NORMAL, JZMediaExo.class);
            activity.jzVideo.thumbImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // 加载封面图
            RequestBuilder requestBuilder = Glide.with(activity.activity).asDrawable();
            requestBuilder.load(imgUrl).into(activity.jzVideo.thumbImageView);
            activity.jzVideo.setType(multiType);
            activity.jzVideo.startVideo();
            // 只标记当前分类为播放中
            for (int i = 0; i < activity.courseAdapter.getData().size(); i++) {
                if (activity.courseAdapter.getData().get(i).getCateId() == cateId) {
                    activity.courseAdapter.getData().get(i).setPlay(true);
                } else {
                    activity.courseAdapter.getData().get(i).setPlay(false);
                }
            }
            activity.courseAdapter.notifyDataSetChanged();
            // Called last, after articleId has been updated for the new video.
            activity.reloadComments();
        }
        // Runs even when callback is null. Matching is by articleId, not index, so tapping a row
        // with id 40 sets play on every row with id 40 and clears the rest.
        for (int i = 0; i < videoAdapter.getData().size(); i++) {
            if (videoAdapter.getData().get(i).getArticleId() == videoAdapter.getData().get(position).getArticleId()) {
                videoAdapter.getData().get(i).setPlay(true);
            } else {
                videoAdapter.getData().get(i).setPlay(false);
            }
        }
        videoAdapter.notifyDataSetChanged();
    }
}
