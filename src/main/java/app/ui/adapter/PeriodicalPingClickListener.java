/*
 * Handles taps on the footer and like button inside one periodical comment's nested reply list. A
 * footer tap flips the comment bean's open flag and asks the outer PeriodicalPingAdapter to rebind
 * that comment, which rebuilds its reply list expanded or collapsed. A like tap forwards the reply
 * id to the outer adapter's replyCallback.
 */
package app.ui.adapter;

import android.view.View;

import com.wc.ebook.R;
import com.wc.ebook.model.bean.PeriodicalArticlePingBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * 文章评论父布局的子控件点击事件
 */
public class PeriodicalPingClickListener implements BaseQuickAdapter.OnItemChildClickListener{

    public final PeriodicalPingAdapter adapter;

    public final PeriodicalArticlePingBean.DataBean pingBean;

    /**
     * Holder of the outer comment row; its adapter position at tap time picks the row to rebind.
     */
    public final BaseViewHolder helper;

    public PeriodicalPingClickListener(PeriodicalPingAdapter adapter, PeriodicalArticlePingBean.DataBean pingBean, BaseViewHolder helper) {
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
                    PeriodicalArticlePingBean.DataBean.PeriodicalArticleReplyEntityListBean bean = (PeriodicalArticlePingBean.DataBean.PeriodicalArticleReplyEntityListBean) adapter.getData().get(position);
                    // Zan type 0 calls zanReply and 1 calls cancelReplyZan; other values send
                    // nothing.
                    if(bean.getReplyZanType() == 0){
                        this.adapter.replyCallback.zanReply(bean.getReplyId());
                    }else if(bean.getReplyZanType() == 1){
                        this.adapter.replyCallback.cancelReplyZan(bean.getReplyId());
                    }

                }
                break;
        }
    }

}
