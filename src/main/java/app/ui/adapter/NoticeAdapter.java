/*
 * Binds notice entries to message_list_item rows, showing the title and a display time derived
 * from the creation timestamp.
 */
package app.ui.adapter;

import com.wc.ebook.R;
import com.wc.ebook.model.bean.NoticeListBean;

import app.util.DateFormatUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.List;

public class NoticeAdapter extends BaseQuickAdapter<NoticeListBean.DataBean, BaseViewHolder> {
    public SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    public NoticeAdapter(List<NoticeListBean.DataBean> list) {
        super(R.layout.message_list_item, list);
    }

    @Override
    public void convert(BaseViewHolder helper, NoticeListBean.DataBean bean) {
        helper.setText(R.id.title, bean.getTitle());// 消息标题
        // The parsed Date becomes epoch milliseconds for DateFormatUtils.formatTime; a string that
        // does not match the pattern throws ParseException and leaves the time text unset.
        try {
            helper.setText(R.id.time, DateFormatUtils.formatTime(dateTimeFormat.parse(bean.getCreateTime()).getTime()));// 消息时间
        } catch (ParseException e) {
            e.printStackTrace();
        }

    }
}
