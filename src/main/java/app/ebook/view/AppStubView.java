/*
 * Declares no callbacks of its own, only those inherited from BaseView.
 */
package app.ebook.view;

import app.base.BaseView;

public interface AppStubView extends BaseView {
}
