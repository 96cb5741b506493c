/*
 * Binds MessageDetailActivity's WebView field and wires the back button to its no-argument onClick
 * through a debouncing listener, which ignores a second quick tap. unbind clears the field and the
 * listener, and throws if it is called a second time.
 */
package com.wc.ebook.view.activity;

import android.view.View;
import android.webkit.WebView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.wc.ebook.R;

public class MessageDetailActivity_ViewBinding implements Unbinder {
    public MessageDetailActivity target;

    public View btnBackView;

    public MessageDetailActivity_ViewBinding(final MessageDetailActivity target, View source) {
        this.target = target;

        View view;
        // Throws if the layout lacks a WebView with this id.
        target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
        view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClick'");
        btnBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick();
            }
        });
    }


    @Override
    public void unbind() {
        MessageDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.webView = null;

        btnBackView.setOnClickListener(null);
        btnBackView = null;
    }
}
