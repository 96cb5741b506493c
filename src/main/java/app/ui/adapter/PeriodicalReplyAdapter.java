package app.ui.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.wc.ebook.R;
import com.wc.ebook.model.bean.PeriodicalArticlePingBean;

import app.util.CommonUtils;

import e.g.a.c.a.b_2;
import e.g.a.c.a.d_2;

import java.util.List;

/**
 * Binds one comment's replies. The last row carries a footer that counts hidden replies or offers
 * to collapse.
 */
public class PeriodicalReplyAdapter extends b_2 {

    //回复集合
    public List<PeriodicalArticlePingBean.DataBean.PeriodicalArticleReplyEntityListBean> replies;
    //剩余回复数
    public int remainingCount = 1;
    //是否展开
    public boolean expanded = false;

    public PeriodicalReplyAdapter(List<PeriodicalArticlePingBean.DataBean.PeriodicalArticleReplyEntityListBean> data, int remainingCount, boolean expanded) {
        super(R.layout.article_reply_entity_item, data);
        this.replies = data;
        this.remainingCount = remainingCount;
        this.expanded = expanded;
    }

    @Override
    public void a(d_2 helper, Object object) {
        PeriodicalArticlePingBean.DataBean.PeriodicalArticleReplyEntityListBean item = (PeriodicalArticlePingBean.DataBean.PeriodicalArticleReplyEntityListBean) object;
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
        // The footer shows only on the row matching replies' last index, and only if replies are
        // hidden or the list is expanded. For example, collapsed with 5 replies, the second row
        // reads 还有3条回复.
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
            // GONE rather than INVISIBLE, so non-last rows take no footer space.
            bottomView.setVisibility(View.GONE);
        }
    }

}
