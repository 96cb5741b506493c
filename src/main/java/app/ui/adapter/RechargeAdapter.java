/*
 * Renders recharge options into recharge_item rows with title, price, the original price struck
 * through for discounted options, and deductible points. The host marks a choice by setting
 * selectedPosition and selected and then refreshing rows, and the matching row gets the selected
 * background.
 */
package app.ui.adapter;

import android.graphics.Paint;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wc.ebook.R;
import com.wc.ebook.model.bean.RechargeListBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class RechargeAdapter extends BaseQuickAdapter<RechargeListBean.DataBean, BaseViewHolder> {
    /**
     * Index of the highlighted option; it only takes effect while selected is true, so row 0 is
     * not highlighted at first.
     */
    public int selectedPosition=0;
    public boolean selected=false;

    public RechargeAdapter(List<RechargeListBean.DataBean> data) {
        super(R.layout.recharge_item, data);
    }

    @Override
    public void convert(BaseViewHolder helper, RechargeListBean.DataBean item) {
        helper.setText(R.id.tv_title,item.getTitle());
        TextView tv_nowprice = (TextView) helper.getView(R.id.tv_nowprice);
        TextView tv_price=(TextView)helper.getView(R.id.tv_price);
        // Type 0 shows the plain price and hides the original price; any other type shows nowPrice
        // with the original price visible beside it.
        if(item.getType()==0){
            tv_nowprice.setText(item.getPrice()+"");
            tv_price.setVisibility(View.INVISIBLE);
        }else{
            tv_nowprice.setText(item.getNowPrice()+"");
            tv_price.setVisibility(View.VISIBLE);
        }
        tv_price.setText(item.getPrice()+"元");
        helper.setText(R.id.tv_integral,"可抵扣积分:"+item.getIntegral());
        tv_price.getPaint().setAntiAlias(true);
        // OR-ing the strike-through flag into the paint's current flags keeps the others, and
        // applying it again to a recycled view changes nothing.
        tv_price.getPaint().setFlags(tv_price.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        LinearLayout layout_bg = (LinearLayout) helper.getView(R.id.layout_bg);
        // Every row other than the chosen one resets to the normal shape, so a recycled view drops
        // an earlier highlight.
        if(selectedPosition==helper.getAdapterPosition()&&selected){
            layout_bg.setBackgroundResource(R.drawable.shape_select_recharge);
        }else{
            layout_bg.setBackgroundResource(R.drawable.shape_recharge);
        }
    }

}
