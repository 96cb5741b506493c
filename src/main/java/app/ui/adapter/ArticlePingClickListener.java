package app.ui.adapter;

import android.view.View;

import com.wc.ebook.R;
import com.wc.ebook.model.bean.ArticlePingListBean;

import e.g.a.c.a.b_2;
import e.g.a.c.a.d_2;

/**
 * 文章评论父布局的子控件点击事件
 */
public class ArticlePingClickListener implements b_2.b_3{

    public final ArticlePingAdapter adapter;

    public final ArticlePingListBean.DataBean pingBean;

    public final d_2 helper;

    public ArticlePingClickListener(ArticlePingAdapter adapter, ArticlePingListBean.DataBean pingBean, d_2 helper) {
        this.adapter = adapter;
        this.pingBean = pingBean;
        this.helper = helper;
    }

    @Override
    public void a(b_2 adapter, View view, int position) {
        int id = view.getId();
        switch (id){
            case R.id.bottomMore: //点击底部视图
                // PeriodicalArticle's sibling: ArticlePingAdapter picks the full or trimmed reply
                // list from isOpen. The flag must therefore flip before the parent adapter call.
                pingBean.setOpen(!pingBean.isOpen());
                this.adapter.c(helper.d());
                break;
            case R.id.replyZan: //点击点赞
                if(this.adapter.replyCallback != null){
                    // The item is read from the adapter parameter, which shadows the field. Type 0
                    // likes and 1 cancels; any other value sends nothing.
                    if(((ArticlePingListBean.DataBean.ArticleReplyEntityListBean)adapter.z.get(position)).getReplyZanType() == 0){
                        this.adapter.replyCallback.zanReply(((ArticlePingListBean.DataBean.ArticleReplyEntityListBean)adapter.z.get(position)).getReplyId());
                    }else if(((ArticlePingListBean.DataBean.ArticleReplyEntityListBean)adapter.z.get(position)).getReplyZanType() == 1){
                        this.adapter.replyCallback.cancelReplyZan(((ArticlePingListBean.DataBean.ArticleReplyEntityListBean)adapter.z.get(position)).getReplyId());
                    }

                }
                break;
        }
    }

}
