/*
 * Handles taps on the footer and like button inside one comment's nested reply list. A footer tap
 * flips the comment bean's open flag and asks the outer ArticlePingAdapter to rebind that comment,
 * which rebuilds its reply list expanded or collapsed. A like tap forwards the reply's id to the
 * outer adapter's replyCallback.
 */
package app.ui.adapter;

import android.view.View;

import com.wc.ebook.R;
import com.wc.ebook.model.bean.ArticlePingListBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * 文章评论父布局的子控件点击事件
 */
public class ArticlePingClickListener implements BaseQuickAdapter.OnItemChildClickListener{

    public final ArticlePingAdapter adapter;

    public final ArticlePingListBean.DataBean pingBean;

    /**
     * Holder of the outer comment row; its adapter position at tap time picks the row to rebind.
     */
    public final BaseViewHolder helper;

    public ArticlePingClickListener(ArticlePingAdapter adapter, ArticlePingListBean.DataBean pingBean, BaseViewHolder helper) {
        this.adapter = adapter;
        this.pingBean = pingBean;
        this.helper = helper;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        int id = view.getId();
        switch (id){
            case R.id.bottomMore: //点击底部视图
                pingBean.setOpen(!pingBean.isOpen());
                this.adapter.notifyItemChanged(helper.getAdapterPosition());
                break;
            case R.id.replyZan: //点击点赞
                if(this.adapter.replyCallback != null){
                    // Zan type 0 calls zanReply and 1 calls cancelReplyZan; other values send
                    // nothing.
                    if(((ArticlePingListBean.DataBean.ArticleReplyEntityListBean)adapter.getData().get(position)).getReplyZanType() == 0){
                        this.adapter.replyCallback.zanReply(((ArticlePingListBean.DataBean.ArticleReplyEntityListBean)adapter.getData().get(position)).getReplyId());
                    }else if(((ArticlePingListBean.DataBean.ArticleReplyEntityListBean)adapter.getData().get(position)).getReplyZanType() == 1){
                        this.adapter.replyCallback.cancelReplyZan(((ArticlePingListBean.DataBean.ArticleReplyEntityListBean)adapter.getData().get(position)).getReplyId());
                    }

                }
                break;
        }
    }

}
