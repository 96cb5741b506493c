/*
 * User articles screen: a UserArticleListBean of articles, and the CommonInfo result of deleting a
 * collection.
 */
package app.ebook.view;

import com.wc.ebook.model.bean.CommonInfo;
import com.wc.ebook.model.bean.UserArticleListBean;

import app.base.BaseView;

public interface UserArticleView extends BaseView {
    void showUserArticles(UserArticleListBean userArticleListBean);
    void onCollectionDeleted(CommonInfo commonInfo);
}
