/*
 * Forwards a tap on a periodical reply row to the outer PeriodicalPingAdapter's replyCallback with
 * the reply's comment id, reply id, user id and nickname; with no callback set, the tap is
 * ignored.
 */
package app.ui.adapter;

import android.view.View;

import com.wc.ebook.model.bean.PeriodicalArticlePingBean;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * 点击回复
 */
public class PeriodicalReplyClickListener implements BaseQuickAdapter.OnItemClickListener{

    public final PeriodicalPingAdapter adapter;

    public PeriodicalReplyClickListener(PeriodicalPingAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The adapter parameter is the nested reply adapter, so position indexes that comment's
        // visible replies.
        if (this.adapter.replyCallback != null){
            PeriodicalArticlePingBean.DataBean.PeriodicalArticleReplyEntityListBean bean
                    = (PeriodicalArticlePingBean.DataBean.PeriodicalArticleReplyEntityListBean) adapter.getData().get(position);
            if(bean != null){
                this.adapter.replyCallback.replyTo(bean.getPingId(),
                        bean.getReplyId(), bean.getUserId(), bean.getNickName());
            }
        }
    }

}
