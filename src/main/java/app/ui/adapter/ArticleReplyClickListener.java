/*
 * Forwards a tap on a reply row to the outer ArticlePingAdapter's replyCallback with the reply's
 * comment id, reply id, user id and nickname; with no callback set, the tap is ignored.
 */
package app.ui.adapter;

import android.view.View;

import com.wc.ebook.model.bean.ArticlePingListBean;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * 点击回复
 */
public class ArticleReplyClickListener implements BaseQuickAdapter.OnItemClickListener{

    public final ArticlePingAdapter adapter;

    public ArticleReplyClickListener(ArticlePingAdapter adapter) {
        this.adapter = adapter;
    }


    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The adapter parameter is the nested reply adapter, so position indexes that comment's
        // visible replies.
        if (this.adapter.replyCallback != null){
            this.adapter.replyCallback.replyTo(((ArticlePingListBean.DataBean.ArticleReplyEntityListBean)adapter.getData().get(position)).getPingId(),
                    ((ArticlePingListBean.DataBean.ArticleReplyEntityListBean)adapter.getData().get(position)).getReplyId(),
                    ((ArticlePingListBean.DataBean.ArticleReplyEntityListBean)adapter.getData().get(position)).getUserId(),
                    ((ArticlePingListBean.DataBean.ArticleReplyEntityListBean)adapter.getData().get(position)).getNickName());
        }
    }

}
