/*
 * Declares no callbacks, so implementers receive only what BaseView declares.
 */
package app.ebook.view;

import app.base.BaseView;

public interface SecondaryPlaceholderView extends BaseView {
}
