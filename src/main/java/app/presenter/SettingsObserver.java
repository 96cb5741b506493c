/*
 * On a periodical-list answer, hides the fragment's loading state first. On code 200 it replaces
 * the fragment's periodical list, rebuilds the carousel pages and shows the first entry. Any other
 * code only shows the server's message.
 */
package app.presenter;

import app.base.BaseView;
import app.base.ViewSubscriber;
import app.ui.listener.NewMagazinePresenterFactory;
import app.util.ToastUtil;
import com.wc.ebook.model.bean.AllPeriodicalListBean;
import com.wc.ebook.view.fragment.NewMagazineFragment;

/**
 * Fills the periodicals tab with every periodical: the list, the carousel pages and the texts of
 * the page shown.
 */
public class SettingsObserver extends ViewSubscriber<AllPeriodicalListBean> {
    public final SettingsPresenter presenter;

    public SettingsObserver(SettingsPresenter presenter, BaseView baseView) {
        super(baseView);
        this.presenter = presenter;
    }

    @Override
    public void onNext(AllPeriodicalListBean allPeriodicalListBean) {
        // presenter.view must be a NewMagazineFragment; the cast fails for any other view.
        NewMagazineFragment fragment = (NewMagazineFragment) presenter.view;
        fragment.dismissLoading();
        if (allPeriodicalListBean.getCode() == 200) {
            fragment.periodicals.clear();
            fragment.periodicals.addAll(allPeriodicalListBean.getData());
            // Reset before showPeriodical so the texts follow the first page of the new list.
            fragment.currentIndex = 0;
            fragment.mMZBanner.setPages(fragment.periodicals, new NewMagazinePresenterFactory(fragment));
            // An empty answer still clears the carousel but skips showPeriodical, since there is
            // no entry to show.
            if (!fragment.periodicals.isEmpty()) {
                fragment.showPeriodical();
            }
        } else {
            // 1000 ms is at most 2000, so ToastUtil shows a short toast.
            ToastUtil.show(allPeriodicalListBean.getMsg(), 1000);
        }
    }
}
