/*
 * Factory whose create returns a new NewMagazineFragment.BannerHolder on every call; the
 * constructor stores nothing.
 */
package app.ui.listener;

import com.wc.ebook.view.fragment.NewMagazineFragment;

import app.ui.magazine.PresenterFactory;

public class NewMagazinePresenterFactory implements PresenterFactory<NewMagazineFragment.BannerHolder> {

    public NewMagazinePresenterFactory(NewMagazineFragment fragment) {

    }

    @Override
    public NewMagazineFragment.BannerHolder create() {
        return new NewMagazineFragment.BannerHolder();
    }
}
