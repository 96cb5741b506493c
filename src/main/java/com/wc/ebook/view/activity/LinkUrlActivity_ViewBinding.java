/*
 * Wires LinkUrlActivity's title text and WebView from the layout and routes btn_back clicks to its
 * onClick. unbind clears those fields and the listener, and throws if called a second time.
 */
package com.wc.ebook.view.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wc.ebook.R;

/**
 * Binds the title and the WebView and sends back clicks to LinkUrlActivity.onClick.
 */
public class LinkUrlActivity_ViewBinding implements Unbinder {
  public LinkUrlActivity target;

  /**
   * Kept only so unbind can remove the listener, since the activity holds no field for the back
   * button.
   */
  public View btnBackView;

  public LinkUrlActivity_ViewBinding(final LinkUrlActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClick'");
    btnBackView = view;
    // Debounced, so a second tap before the main thread's next turn is ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    LinkUrlActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.webView = null;

    btnBackView.setOnClickListener(null);
    btnBackView = null;
  }
}
