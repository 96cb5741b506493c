package app.ui.adapter;

import com.wc.ebook.R;
import com.wc.ebook.model.bean.NoticeListBean;

import app.util.DateFormatUtils;
import e.g.a.c.a.b_2;
import e.g.a.c.a.d_2;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.List;

public class NoticeAdapter extends b_2 {
    public SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    public NoticeAdapter(List<NoticeListBean.DataBean> list) {
        super(R.layout.message_list_item, list);
    }

    @Override
    public void a(d_2 helper, Object item) {
        NoticeListBean.DataBean bean = (NoticeListBean.DataBean) item;
        helper.a(butterknife.R.id.title, bean.getTitle());// 消息标题
        try {
            helper.a(butterknife.R.id.time, DateFormatUtils.formatTime(dateTimeFormat.parse(bean.getCreateTime()).getTime()));// 消息时间
        } catch (ParseException e) {
            e.printStackTrace();
        }

    }
}
