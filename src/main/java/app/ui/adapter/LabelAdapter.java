/*
 * Renders LabelBean items as label_item chips, choosing the background and text color by whether
 * the label is selected.
 */
package app.ui.adapter;

import android.graphics.Color;

import com.wc.ebook.R;
import com.wc.ebook.model.db.LabelBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class LabelAdapter extends BaseQuickAdapter<LabelBean, BaseViewHolder> {
    public LabelAdapter(List<LabelBean> list) {
        super(R.layout.label_item, list);
    }

    @Override
    public void convert(BaseViewHolder helper, LabelBean labelBean) {
        // Both branches set text, background and color together, so a recycled row that changes
        // state gets all three updated; appending "" shows a null name as the text "null".
        if (!labelBean.isSelect()) {
            helper.setText(R.id.label_item, labelBean.getName() + "");
            helper.setBackgroundRes(R.id.label_item, R.drawable.label_bg_1);
            helper.setTextColor(R.id.label_item, Color.parseColor("#AAAAAA"));
        } else {
            helper.setText(R.id.label_item, labelBean.getName() + "");
            helper.setBackgroundRes(R.id.label_item, R.drawable.label_bg_2);
            helper.setTextColor(R.id.label_item, Color.parseColor("#98B7E0"));
        }
    }
}
