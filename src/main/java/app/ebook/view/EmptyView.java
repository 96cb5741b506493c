/*
 * Adds nothing to BaseView; implementers carry only its inherited methods.
 */
package app.ebook.view;

import app.base.BaseView;

public interface EmptyView extends BaseView {
}
