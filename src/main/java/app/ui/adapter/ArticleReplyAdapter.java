package app.ui.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.wc.ebook.R;
import com.wc.ebook.model.bean.ArticlePingListBean;

import app.util.CommonUtils;

import e.g.a.c.a.b_2;
import e.g.a.c.a.d_2;

import java.util.List;

/**
 * Binds one comment's replies. The last row carries a footer for hidden replies or for collapsing.
 */
public class ArticleReplyAdapter extends b_2 {

    //回复集合
    public List<ArticlePingListBean.DataBean.ArticleReplyEntityListBean> replies;
    //剩余回复数
    public int remainingCount = 1;
    //是否展开
    public boolean expanded = false;

    public ArticleReplyAdapter(List<ArticlePingListBean.DataBean.ArticleReplyEntityListBean> data, int remainingCount, boolean expanded) {
        super(R.layout.article_reply_entity_item, data);
        this.replies = data;
        this.remainingCount = remainingCount;
        this.expanded = expanded;
    }

    @Override
    public void a(d_2 helper, Object object) {
        ArticlePingListBean.DataBean.ArticleReplyEntityListBean item = (ArticlePingListBean.DataBean.ArticleReplyEntityListBean) object;
        if(TextUtils.isEmpty(item.getTargetNickName())){
            helper.a(R.id.userName, item.getNickName() + ":");
            helper.d(R.id.tips).setVisibility(View.INVISIBLE);
            helper.d(R.id.targetUsername).setVisibility(View.INVISIBLE);
        }else{
            helper.a(R.id.userName, item.getNickName());
            helper.a(R.id.targetUsername, item.getTargetNickName());
        }

        if(item.getReplyZanType() == 0){
            helper.c(R.id.reply_zan_iv, R.mipmap.no_zan);
        }else if(item.getReplyZanType() == 1){
            helper.c(R.id.reply_zan_iv, R.mipmap.zan);
        }

        helper.a(R.id.readNum, item.getReplyZanCount()+"");

        try {
            helper.a(R.id.replyContent, CommonUtils.urlDecode(item.getReplyContent()));
        }catch (IllegalArgumentException ex){
            helper.a(R.id.replyContent, item.getReplyContent());
        }

        //点赞
        helper.c(R.id.replyZan);

        //底部视图
        helper.c(R.id.bottomMore);
        RelativeLayout bottomView = (RelativeLayout) helper.d(R.id.bottom);
        // The footer appears only on the row matching replies' last index, with hidden replies or
        // an expanded list. For example, 5 collapsed replies leave 还有3条回复 on the second row.
        if (helper.c() == replies.size() - 1 && (remainingCount > 0 || expanded)){
            bottomView.setVisibility(View.VISIBLE);
            if(expanded){
                helper.c(R.id.bottomIcon, R.mipmap.periodical_up);
                helper.a(R.id.bottomTips, "点击收起");
                ((TextView)helper.d(R.id.bottomTips)).setTextColor(Color.parseColor("#25506B"));
            }else{
                helper.c(R.id.bottomIcon, R.mipmap.periodical_down);
                helper.a(R.id.bottomTips, "还有" + remainingCount +"条回复");
                ((TextView)helper.d(R.id.bottomTips)).setTextColor(Color.parseColor("#B5B5B5"));
            }
        }else{
            // GONE, so rows without the footer reserve no space for it.
            bottomView.setVisibility(View.GONE);
        }
    }
}
