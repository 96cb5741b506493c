/*
 * Adds no methods; fixes Presenter's view type to the comment-list ArticlePingView.
 */
package app.ebook.view;

import app.base.Presenter;

public interface ArticlePingPresenter extends Presenter<ArticlePingView> {
}
