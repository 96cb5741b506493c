package app.ui.adapter;

import android.text.TextUtils;
import android.widget.TextView;

import com.wc.ebook.R;
import com.wc.ebook.model.bean.RechargeOrderListBean;

import e.g.a.c.a.b_2;
import e.g.a.c.a.d_2;

import java.util.List;

public class RechargeOrderAdapter extends b_2<RechargeOrderListBean.DataBean, d_2> {

    public RechargeOrderAdapter(List<RechargeOrderListBean.DataBean> datas) {
        super(R.layout.recharge_list_item, datas);
    }

    @Override
    public void a(d_2 helper, RechargeOrderListBean.DataBean item) {
        helper.a(R.id.tv_paymoney, new StringBuilder("").append(item.getPayMoney())
                .toString());
        helper.a(R.id.tv_ordersn, item.getOrderSn() + "");
        helper.a(R.id.tv_starttime, item.getCreateTime() + "");
        helper.a(R.id.tv_endtime, item.getEndTime() + "");

        TextView textView = (TextView) helper.d(R.id.tv_type);
        if (item.getPayType() == 1) {
            textView.setText("");
        } else {
            textView.setText("");

        }

        if (!TextUtils.isEmpty(item.getCardName())) {
            helper.a(R.id.cardName, new StringBuilder("").append(item.getCardName())
                    .append("").toString());
        }


    }
}
