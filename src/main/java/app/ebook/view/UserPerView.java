/*
 * Receives a UserPerListBean list and the CommonInfo result of deleting a collection, like
 * UserArticleView.
 */
package app.ebook.view;

import com.wc.ebook.model.bean.CommonInfo;
import com.wc.ebook.model.bean.UserPerListBean;

import app.base.BaseView;

public interface UserPerView extends BaseView {
    void showUserPerList(UserPerListBean userPerList);
    void onCollectionDeleted(CommonInfo commonInfo);
}
