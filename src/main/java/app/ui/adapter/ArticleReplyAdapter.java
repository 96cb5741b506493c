/*
 * Binds the replies under one comment into article_reply_entity_item rows: author, optional target
 * nickname, like icon and count, and URL-decoded text. The last row also carries a footer that
 * offers either to show the hidden replies or to collapse them, driven by the remainingCount and
 * expanded values ArticlePingAdapter passes in. Footer and like taps are registered as child
 * clicks for ArticlePingClickListener.
 */
package app.ui.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.wc.ebook.R;
import com.wc.ebook.model.bean.ArticlePingListBean;

import app.util.CommonUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ArticleReplyAdapter extends BaseQuickAdapter<ArticlePingListBean.DataBean.ArticleReplyEntityListBean, BaseViewHolder> {

    //回复集合
    public List<ArticlePingListBean.DataBean.ArticleReplyEntityListBean> replies;
    //剩余回复数
    public int remainingCount = 1;
    //是否展开
    public boolean expanded = false;

    /**
     * replies is the same list handed to the base adapter, so its size is the number of rows
     * shown, for example 2 when collapsed.
     */
    public ArticleReplyAdapter(List<ArticlePingListBean.DataBean.ArticleReplyEntityListBean> data, int remainingCount, boolean expanded) {
        super(R.layout.article_reply_entity_item, data);
        this.replies = data;
        this.remainingCount = remainingCount;
        this.expanded = expanded;
    }

    @Override
    public void convert(BaseViewHolder helper, ArticlePingListBean.DataBean.ArticleReplyEntityListBean item) {
        // Without a target, the name gets a trailing colon and the target fields go INVISIBLE,
        // which keeps their space in the layout.
        if(TextUtils.isEmpty(item.getTargetNickName())){
            helper.setText(R.id.userName, item.getNickName() + ":");
            helper.getView(R.id.tips).setVisibility(View.INVISIBLE);
            helper.getView(R.id.targetUsername).setVisibility(View.INVISIBLE);
        }else{
            helper.setText(R.id.userName, item.getNickName());
            helper.setText(R.id.targetUsername, item.getTargetNickName());
            helper.getView(R.id.tips).setVisibility(View.VISIBLE);
            helper.getView(R.id.targetUsername).setVisibility(View.VISIBLE);
        }

        // Types 0 and 1 pick the unliked or liked icon; other values leave the previous image.
        if(item.getReplyZanType() == 0){
            helper.setImageResource(R.id.reply_zan_iv, R.mipmap.no_zan);
        }else if(item.getReplyZanType() == 1){
            helper.setImageResource(R.id.reply_zan_iv, R.mipmap.zan);
        }

        helper.setText(R.id.readNum, item.getReplyZanCount()+"");

        // When urlDecode throws IllegalArgumentException, the raw reply text is shown instead.
        try {
            helper.setText(R.id.replyContent, CommonUtils.urlDecode(item.getReplyContent()));
        }catch (IllegalArgumentException ex){
            helper.setText(R.id.replyContent, item.getReplyContent());
        }

        //点赞
        helper.addOnClickListener(R.id.replyZan);

        //底部视图
        helper.addOnClickListener(R.id.bottomMore);
        RelativeLayout bottomView = (RelativeLayout) helper.getView(R.id.bottom);
        // The footer appears only on the last row, and only if replies are hidden or the list is
        // open. Example: 5 replies collapsed gives 2 rows and remainder 3, so row 1 shows
        // "还有3条回复"; 2 replies collapsed give remainder 0 and no footer.
        if (helper.getLayoutPosition() == replies.size() - 1 && (remainingCount > 0 || expanded)){
            bottomView.setVisibility(View.VISIBLE);
            // Open shows the up arrow and a collapse prompt; collapsed shows the down arrow and
            // the hidden count.
            if(expanded){
                helper.setImageResource(R.id.bottomIcon, R.mipmap.periodical_up);
                helper.setText(R.id.bottomTips, "点击收起");
                ((TextView)helper.getView(R.id.bottomTips)).setTextColor(Color.parseColor("#25506B"));
            }else{
                helper.setImageResource(R.id.bottomIcon, R.mipmap.periodical_down);
                helper.setText(R.id.bottomTips, "还有" + remainingCount +"条回复");
                ((TextView)helper.getView(R.id.bottomTips)).setTextColor(Color.parseColor("#B5B5B5"));
            }
        }else{
            // Other rows hide the footer with GONE, because a recycled view may have shown it.
            bottomView.setVisibility(View.GONE);
        }
    }
}
