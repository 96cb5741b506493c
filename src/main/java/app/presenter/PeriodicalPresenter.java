/*
 * Loads all periodicals for a year and lays them out in rows of three for the year screen.
 * loadPeriodicals builds the API call with a ResponseTransformer and a DESTROY lifecycle binding.
 * Its subscriber casts the view to YearManagerFragment and writes straight into that fragment's
 * reload flag, yearGroups list and adapter. A code other than 200 shows the response message as a
 * toast instead.
 */
package app.presenter;

import app.base.BasePresenter;
import app.base.ViewSubscriber;
import app.ebook.view.PlaceholderPresenter;
import app.ebook.view.SecondaryPlaceholderView;
import net.ellazo.ApiServiceImpl;
import app.util.CommonUtils;
import app.util.ResponseTransformer;
import app.util.ToastUtil;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.wc.ebook.model.bean.PeriodicalAllListBean;
import com.wc.ebook.view.fragment.YearManagerFragment;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.List;

public class PeriodicalPresenter extends BasePresenter<SecondaryPlaceholderView> implements PlaceholderPresenter {

    public ApiServiceImpl api;

    public PeriodicalPresenter(ApiServiceImpl api) {
        this.api = api;

    }

    @Override
    public void loadPeriodicals(String year) {
        Flowable<PeriodicalAllListBean> mObservable = api.api.getPeriodicalAllList(year)
                .compose(new ResponseTransformer<PeriodicalAllListBean>())
                .compose(CommonUtils.<PeriodicalAllListBean, ActivityEvent>bindUntilEvent(view.getLifecycleSubject(), ActivityEvent.DESTROY));
        ViewSubscriber<PeriodicalAllListBean> mSubscriber = new ViewSubscriber<PeriodicalAllListBean>(view) {
            @Override
            public void onNext(PeriodicalAllListBean periodicalAllListBean) {
                // The cast requires the attached view to be a YearManagerFragment; any other
                // SecondaryPlaceholderView throws ClassCastException here.
                YearManagerFragment fragment = (YearManagerFragment) PeriodicalPresenter.this.view;
                fragment.dismissLoading();
                if (periodicalAllListBean.getCode() == 200) {
                    //是刷新时才做清除动作
                    if (fragment.reload) {
                        //执行清除
                        fragment.yearGroups.clear();
                    }
                    List<PeriodicalAllListBean.DataBean> data = periodicalAllListBean.getData();

                    List<List<PeriodicalAllListBean.DataBean>> subs = new ArrayList<>();
                    int size = data.size();
                    if (size > 0) {
                        int subSize = 3;
                        // Ceiling division: size 7 gives 7 / 3 = 2 parts, plus one for the
                        // remainder, so 3 parts covering indices 0–2, 3–5 and 6.
                        int parts = size / subSize;
                        if (size % subSize != 0) parts++;
                        for (int i = 0; i < parts; i++) {
                            List<PeriodicalAllListBean.DataBean> part = null;
                            if (i == parts - 1) {
                                // The last part runs to size, so it holds the 1 to 3 leftover
                                // items; subList returns views backed by data, not copies.
                                part = data.subList(i * subSize, size);
                            } else {
                                part = data.subList(i * subSize, (i + 1) * subSize);
                            }

                            subs.add(part);
                        }
                    } else {
                        // An empty result still yields one empty row, so the adapter gets a single
                        // empty list rather than none.
                        subs.add(data);
                    }
                    fragment.adapter.setNewData(subs);
                    //刷新列表
                    fragment.adapter.notifyDataSetChanged();
                } else {
                    ToastUtil.show(periodicalAllListBean.getMsg(), 1000);
                }
            }

        };
        mObservable.subscribe(mSubscriber);

        addSubscribe(mSubscriber);
    }

}
