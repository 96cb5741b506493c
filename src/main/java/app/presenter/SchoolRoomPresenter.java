package app.presenter;

import app.base.BasePresenter;
import app.base.ViewSubscriber;
import app.ebook.view.SchoolRoomView;
import app.util.ResponseTransformer;
import com.wc.ebook.model.bean.SchoolRoomPeriodicalListBean;
import net.ellazo.ApiServiceImpl;

/**
 * Loads pages of periodicals for the school room view.
 */
public class SchoolRoomPresenter extends BasePresenter<SchoolRoomView> implements app.ebook.view.SchoolRoomPresenter {
    public ApiServiceImpl api;

    public SchoolRoomPresenter(ApiServiceImpl api) {
        this.api = api;
    }

    @Override
    public void loadPeriodicalList(int load_model, int pagesize) {
        // The view must be attached, since its lifecycle subject is read while building the
        // request. load_model and pagesize pass through unchanged.
        g.a.c_2 flowable = api.apiService.getSchoolRoomPeriodicalList(load_model, pagesize)
                .a(new ResponseTransformer<SchoolRoomPeriodicalListBean>())
                .a(e.p.e.a.d0.n_2.a(view.getLifecycleSubject(), e.q.a.d.a_2.DESTROY));
        ViewSubscriber<SchoolRoomPeriodicalListBean> subscriber = new ViewSubscriber<SchoolRoomPeriodicalListBean>(view) {
                    @Override
                    public void onNext(SchoolRoomPeriodicalListBean schoolRoomPeriodicalListBean) {
                        // Uses the view held when the list arrives.
                        SchoolRoomPresenter.this.view.showPeriodicalList(schoolRoomPeriodicalListBean);
                    }
                };
        flowable.a((m.b.b_2) subscriber);
        addSubscribe(subscriber);
    }
}
