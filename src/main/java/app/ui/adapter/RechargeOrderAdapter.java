/*
 * Binds recharge order rows: amount, order number, start and end time, payment method label and
 * card name.
 */
package app.ui.adapter;

import android.text.TextUtils;
import android.widget.TextView;

import com.wc.ebook.R;
import com.wc.ebook.model.bean.RechargeOrderListBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class RechargeOrderAdapter extends BaseQuickAdapter<RechargeOrderListBean.DataBean, BaseViewHolder> {

    public RechargeOrderAdapter(List<RechargeOrderListBean.DataBean> datas) {
        super(R.layout.recharge_list_item, datas);
    }

    @Override
    public void convert(BaseViewHolder helper, RechargeOrderListBean.DataBean item) {
        // Appending an empty string makes each value text for setText. An object value that is
        // null prints as the word null.
        helper.setText(R.id.tv_paymoney, item.getPayMoney() + "");
        helper.setText(R.id.tv_ordersn, item.getOrderSn() + "");
        helper.setText(R.id.tv_starttime, item.getCreateTime() + "");
        helper.setText(R.id.tv_endtime, item.getEndTime() + "");

        TextView textView = (TextView) helper.getView(R.id.tv_type);
        // payType 1 shows the first label. Every other value, including 0, shows the second.
        if (item.getPayType() == 1) {
            textView.setText("微信支付");
        } else {
            textView.setText("支付宝支付");

        }

        // Set only when non-empty. Otherwise the view's current text is left as it is.
        if (!TextUtils.isEmpty(item.getCardName())) {
            helper.setText(R.id.cardName, item.getCardName());
        }


    }
}
