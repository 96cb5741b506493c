/*
 * Declares no callbacks; implementers get only what BaseView itself declares.
 */
package app.ebook.view;

import app.base.BaseView;

public interface MarkerView extends BaseView {
}
