/*
 * Binds SearchActivity's search box and two RecyclerViews. A debounced listener forwarding to
 * onClick goes on btn_back, tv_search and tv_clear. unbind clears the fields and listeners and may
 * run once.
 */
package com.wc.ebook.view.activity;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wc.ebook.R;

/**
 * Binds the search box, the two lists and the back, search and clear clicks of SearchActivity.
 */
public class SearchActivity_ViewBinding implements Unbinder {
    public SearchActivity target;
    public View[] clickViews;

    public SearchActivity_ViewBinding(final SearchActivity target, View source) {
        this.target = target;
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
        target.hotRecyclerView = Utils.findRequiredViewAsType(source, R.id.hotRecyclerView, "field 'hotRecyclerView'", RecyclerView.class);
        target.historyRecyclerView = Utils.findRequiredViewAsType(source, R.id.historyRecyclerView, "field 'historyRecyclerView'", RecyclerView.class);
        // This array decides which views get click forwarding. An id added here needs a matching
        // case in SearchActivity.onClick, or its clicks do nothing.
        int[] ids = {R.id.btn_back, R.id.tv_search, R.id.tv_clear};
        // Sized from ids so the two arrays stay index-aligned.
        clickViews = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            clickViews[i] = Utils.findRequiredView(source, ids[i], "method 'onClick'");
            clickViews[i].setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onClick(v);
                }
            });
        }
    }

    @Override
    public void unbind() {
        SearchActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.etSearch = null;
        target.hotRecyclerView = null;
        target.historyRecyclerView = null;
        // Walks the same views the constructor wired, then drops the array.
        for (View view : clickViews) {
            view.setOnClickListener(null);
        }
        clickViews = null;
    }
}
