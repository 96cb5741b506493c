package app.ui.adapter;

import android.graphics.Color;

import com.wc.ebook.R;
import com.wc.ebook.model.db.LabelBean;

import e.g.a.c.a.b_2;
import e.g.a.c.a.d_2;

import java.util.List;

public class LabelAdapter extends b_2 {
    public LabelAdapter(List<LabelBean> list) {
        super(R.layout.label_item, list);
    }

    @Override
    public void a(d_2 helper, Object item) {
        LabelBean labelBean = (LabelBean) item;
        if (!labelBean.isSelect()) {
            helper.a(R.id.label_item, labelBean.getName() + "");
            helper.b(R.id.label_item, R.drawable.label_bg_1);
            helper.d(R.id.label_item, Color.parseColor(""));
        } else {
            helper.a(R.id.label_item, labelBean.getName() + "");
            helper.b(R.id.label_item, R.drawable.label_bg_2);
            helper.d(R.id.label_item, Color.parseColor(""));
        }
    }
}
