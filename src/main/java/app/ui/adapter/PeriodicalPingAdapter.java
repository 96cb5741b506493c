/*
 * Renders periodical article comments, each row showing avatar, nickname, time, like state and
 * count, decoded content, and a nested list of replies bound by a PeriodicalReplyAdapter built
 * afresh on every bind. A collapsed comment with more than two replies shows its first two and
 * passes the hidden count on, while an open one shows all. Clicks inside the nested list go to
 * PeriodicalPingClickListener and PeriodicalReplyClickListener, which reach the host through
 * replyCallback. Toggling a comment's open flag and rebinding that row is how the reply list
 * expands or collapses.
 */
package app.ui.adapter;

import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.wc.ebook.R;
import com.wc.ebook.model.bean.PeriodicalArticlePingBean;

import app.util.DateFormatUtils;
import app.util.CommonUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.List;

/**
 * 文章评论适配器
 */

public class PeriodicalPingAdapter extends BaseQuickAdapter<PeriodicalArticlePingBean.DataBean, BaseViewHolder> {

    /**
     * Host hook that the nested reply listeners call; while it is null, reply, like and unlike
     * taps on replies do nothing.
     */
    public PeriodicalPingReplyCallback replyCallback;

    /**
     * Parses each comment's createTime text, which must match this pattern; one instance serves
     * every row.
     */
    public SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    /**
     * Holds the reply adapter of the row bound last; each convert call replaces it.
     */
    public PeriodicalReplyAdapter replyAdapter = null;

    public PeriodicalPingAdapter(List<PeriodicalArticlePingBean.DataBean> data) {
        super(R.layout.article_ping_entity_item, data);
    }

    @Override
    public void convert(BaseViewHolder helper, PeriodicalArticlePingBean.DataBean item) {
        //加载头像
        CommonUtils.loadImage(helper.itemView.getContext(), item.getHeadImg(), (ImageView) helper.getView(R.id.headImg));
        //加载昵称
        helper.setText(R.id.userName, item.getUserName());

        //发表评论的时间
        try {
            // The parsed date becomes epoch milliseconds, which DateFormatUtils.formatTime turns
            // into display text.
            helper.setText(R.id.createTime, DateFormatUtils.formatTime(dateFormat.parse(item.getCreateTime()).getTime()));
        } catch (ParseException e) {
            e.printStackTrace();
            // Text that does not match the pattern is shown as the current time instead.
            helper.setText(R.id.createTime, DateFormatUtils.formatTime(System.currentTimeMillis()));
        }

        //设置评论点赞图标
        if(item.getPingZanType() == 0){
            // Only types 0 and 1 set the icon; any other value leaves the image a recycled row
            // showed before.
            helper.setImageResource(R.id.zan_iv, R.mipmap.no_zan);
        }else if(item.getPingZanType() == 1){
            helper.setImageResource(R.id.zan_iv, R.mipmap.zan);
        }

        //给控件添加点击事件
        helper.addOnClickListener(R.id.replyTo);
        // These ids reach the child-click listener set on this outer adapter by its host, not the
        // nested reply listeners.
        helper.addOnClickListener(R.id.zan);

        //设置点赞数
        helper.setText(R.id.readNum, item.getZanNum()+"");

        //设置评论内容
        try {
            // When urlDecode throws IllegalArgumentException, the raw content is shown instead.
            helper.setText(R.id.pingContent, CommonUtils.urlDecode(item.getContent()));
        }catch (IllegalArgumentException ex){
            helper.setText(R.id.pingContent, item.getContent());
        }

        RecyclerView data = (RecyclerView) helper.getView(R.id.reply);
        LinearLayoutManager layoutManager=new LinearLayoutManager(helper.itemView.getContext());
        layoutManager.setOrientation(OrientationHelper.VERTICAL);//设置垂直方向
        data.setLayoutManager(layoutManager);
        // Example: 4 replies while collapsed gives subList(0, 2) with remainder 2, so the footer
        // reads "还有2条回复"; open, or 2 or fewer replies, passes the whole list with remainder 0.
        if(item.isOpen()){
            replyAdapter = new PeriodicalReplyAdapter(item.getArticleReplyEntityList(), 0, item.isOpen());
        }else if(item.getArticleReplyEntityList().size() > 2){
            replyAdapter = new PeriodicalReplyAdapter(item.getArticleReplyEntityList().subList(0, 2), item.getArticleReplyEntityList().size() - 2, item.isOpen());
        }else{
            replyAdapter = new PeriodicalReplyAdapter(item.getArticleReplyEntityList(), 0,item.isOpen());
        }
        // Setting a new adapter on each bind lets the nested list follow the comment's current
        // open state after notifyItemChanged.
        data.setAdapter(replyAdapter);
        //设置子控件点击事件
        replyAdapter.setOnItemChildClickListener(new PeriodicalPingClickListener(this, item, helper));
        // The child-click listener keeps this row's bean and holder so a footer tap can flip
        // isOpen and rebind this row; a tap on a reply's body goes to
        // PeriodicalReplyClickListener.
        replyAdapter.setOnItemClickListener(new PeriodicalReplyClickListener(this));


    }

    /**
     * Implemented by the host: replyTo fires for a tapped reply, zanReply for a reply whose zan
     * type is 0, and cancelReplyZan for type 1.
     */
    public interface PeriodicalPingReplyCallback {
        //回复评论
        void replyTo(int pingId, int replyId, int userId, String nickName);

        //给回复点赞
        void zanReply(int replyId);

        //给回复取消点赞
        void cancelReplyZan(int replyId);
    }

}
