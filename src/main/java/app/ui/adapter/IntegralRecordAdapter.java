/*
 * Binds points-record entries to integral_list_item rows with the title, the points count and a
 * creation time cut down from a full timestamp to a dotted date.
 */
package app.ui.adapter;

import com.wc.ebook.R;
import com.wc.ebook.model.bean.IntegralRecordBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.List;

/**
 * 积分
 */
public class IntegralRecordAdapter extends BaseQuickAdapter<IntegralRecordBean.DataBean, BaseViewHolder> {
    /**
     * Parses the creation time string, which must follow this field order or parse throws
     * ParseException.
     */
    public SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    /**
     * The output pattern keeps only year, month and day and drops the clock time.
     */
    public SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy.MM.dd");

    public IntegralRecordAdapter(List<IntegralRecordBean.DataBean> list) {
        super(R.layout.integral_list_item, list);
    }

    @Override
    public void convert(BaseViewHolder helper, IntegralRecordBean.DataBean bean) {
        helper.setText(R.id.tv_title, bean.getTitle());
        // Types 1 and 2 both show the raw count, and any other type sets no points text on this
        // row.
        if (bean.getType() == 1) {
            helper.setText(R.id.tv_integral, String.valueOf(bean.getIntegralCount()));// 积分
        } else if (bean.getType() == 2) {
            helper.setText(R.id.tv_integral, String.valueOf(bean.getIntegralCount()));// 积分
        }
        try {
            helper.setText(R.id.tv_time, dateFormat.format(dateTimeFormat.parse(bean.getCreateTime())));
        } catch (ParseException e) {
            // On a malformed timestamp the stack trace is printed and tv_time keeps whatever text
            // it already had.
            e.printStackTrace();
        }
    }
}
