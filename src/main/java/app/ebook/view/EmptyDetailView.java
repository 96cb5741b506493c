/*
 * Adds nothing to BaseView, so implementers carry only its inherited methods.
 */
package app.ebook.view;

import app.base.BaseView;

public interface EmptyDetailView extends BaseView {
}
