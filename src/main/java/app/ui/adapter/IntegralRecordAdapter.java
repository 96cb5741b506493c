package app.ui.adapter;

import com.wc.ebook.R;
import com.wc.ebook.model.bean.IntegralRecordBean;

import app.rx.RxHelper;
import e.g.a.c.a.b_2;
import e.g.a.c.a.d_2;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.List;

/**
 * 积分
 */
public class IntegralRecordAdapter extends b_2 {
    public SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    public SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy.MM.dd");

    public IntegralRecordAdapter(List<IntegralRecordBean.DataBean> list) {
        super(R.layout.integral_list_item, list);
    }

    @Override
    public void a(d_2 helper, Object item) {
        IntegralRecordBean.DataBean bean = (IntegralRecordBean.DataBean) item;
        helper.a(R.id.tv_title, bean.getTitle());
        if (bean.getType() == 1) {
            helper.a(R.id.tv_integral, RxHelper.builder("").append(bean.getIntegralCount()).toString());// 积分
        } else if (bean.getType() == 2) {
            helper.a(R.id.tv_integral, RxHelper.builder("").append(bean.getIntegralCount()).toString());// 积分
        }
        try {
            helper.a(R.id.tv_time, dateFormat.format(dateTimeFormat.parse(bean.getCreateTime())));
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }
}
