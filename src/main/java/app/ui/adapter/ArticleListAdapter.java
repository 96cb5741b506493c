package app.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.wc.ebook.R;
import com.wc.ebook.model.bean.SchoolRoomPeriodicalListBean;

import app.util.CommonUtils;

import e.g.a.c.a.b_2;
import e.g.a.c.a.d_2;

import java.util.List;

public class ArticleListAdapter extends b_2 {

    public ArticleListAdapter(List<SchoolRoomPeriodicalListBean.DataBean> data) {
        super(R.layout.article_list_item, data);
    }

    @Override
    public void a(d_2 helper, Object object) {
        SchoolRoomPeriodicalListBean.DataBean item = (SchoolRoomPeriodicalListBean.DataBean) object;
        CommonUtils.loadThumbnail(helper.a.getContext(), item.getCoverImg(), (ImageView) helper.d(R.id.imgUrl));
        helper.a(R.id.title, item.getTitle());
        helper.a(R.id.author, item.getAuthor());
        helper.a(R.id.intro, item.getIntro());
        // 根据标题行数调整简介的最大行数
        helper.d(R.id.title).post(()->{
            if(((TextView)helper.d(R.id.title)).getLineCount()==1){
                ((TextView)helper.d(R.id.intro)).setMaxLines(2);
            }else if(((TextView)helper.d(R.id.title)).getLineCount()==2){
                ((TextView)helper.d(R.id.intro)).setMaxLines(1);
            }
        });
    }
}
