/*
 * Looks up the refresh layout and RecyclerView in the inflated layout and stores them in
 * YearManagerFragment's fields; unbind clears both fields and throws if called a second time.
 */
package com.wc.ebook.view.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.wc.ebook.R;

public class YearManagerFragment_ViewBinding implements Unbinder {

    public YearManagerFragment target;

    public YearManagerFragment_ViewBinding(final YearManagerFragment target, View source) {
        this.target = target;

        target.smartRefreshLayout = Utils.findRequiredViewAsType(source,R.id.smartRefreshLayout,"field 'smartRefreshLayout'", SmartRefreshLayout.class);
        // Throws if the id is missing from the layout or is not a RecyclerView.
        target.recyclerView = Utils.findRequiredViewAsType(source,R.id.recyclerView,"field 'recyclerView'", RecyclerView.class);

    }

    @Override
    public void unbind() {
        YearManagerFragment target = this.target;
        // The target is null after the first unbind, so a repeat call is an error.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.smartRefreshLayout = null;
        target.recyclerView = null;
    }
}
