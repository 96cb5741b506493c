package app.ui.adapter;

import android.os.Bundle;
import android.widget.ImageView;

import com.wc.ebook.R;
import com.wc.ebook.model.bean.PeriodicalAllListBean;
import com.wc.ebook.view.activity.PeriodicalArticleDetailListActivity;

import e.g.a.c.a.b_2;
import e.g.a.c.a.d_2;

import app.util.CommonUtils;

import java.util.List;

public class PeriodicalYearAdapter extends b_2<PeriodicalAllListBean.DataBean,
        d_2> {


    public PeriodicalYearAdapter(List<PeriodicalAllListBean.DataBean> datas) {
        super(R.layout.year_magazine_item_1, datas);
    }

    @Override
    public void a(d_2 helper, PeriodicalAllListBean.DataBean item) {
        ImageView imgUrl = (ImageView) helper.d(R.id.coverImg);
        CommonUtils.loadThumbnail(helper.a.getContext(), item.getCoverImg(), imgUrl);

        helper.d(R.id.coverImg).setOnClickListener(v -> {
            Bundle bundle = new Bundle();

            bundle.putInt("periodicalId",
                    item.getPeriodicalId());
            bundle.putString("titleStr",
                    item.getTitle());

            CommonUtils.startActivityWithExtras(w, PeriodicalArticleDetailListActivity.class, bundle);
        });
    }
}
