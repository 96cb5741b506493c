/*
 * Binds MessageActivity's views from its inflated layout. The constructor looks up each required
 * view by id, assigns it to the activity's public fields, and wires five clickable views to the
 * activity's onClick(View), which switches on the view id. unbind reverses this by nulling the
 * activity's fields and detaching the listeners, and it may run only once per binding.
 */
package com.wc.ebook.view.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.wc.ebook.R;
import com.wc.ebook.view.widget.loading.LoadDataLayout;

public class MessageActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound. unbind sets it to null, which is how a second unbind is detected.
     */
    public MessageActivity target;

    /**
     * The clickable views are kept here so unbind can remove their listeners.
     */
    public View btnBackView;

    public View rlSystemView;

    public View rlAccountView;

    public View rlDianzanView;

    public View rlPinglunView;

    public MessageActivity_ViewBinding(final MessageActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws with a message naming the field if the id is missing or
        // the view has another type, so the layout must contain every one of these ids.
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.loadData = Utils.findRequiredViewAsType(source, R.id.loadData, "field 'loadData'", LoadDataLayout.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.tvSystem = Utils.findRequiredViewAsType(source, R.id.tv_system, "field 'tvSystem'", TextView.class);
        target.tvAccount = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tvAccount'", TextView.class);
        target.tvZan = Utils.findRequiredViewAsType(source, R.id.tv_zan, "field 'tvZan'", TextView.class);
        target.tvPing = Utils.findRequiredViewAsType(source, R.id.tv_ping, "field 'tvPing'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClick'");
        btnBackView = view;
        // Each listener passes the clicked view to target.onClick. The debouncing base ignores a
        // second click that arrives before the first has been handled, so a quick double tap on a
        // tab does not start two loads.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_system, "method 'onClick'");
        rlSystemView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_account, "method 'onClick'");
        rlAccountView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_dianzan, "method 'onClick'");
        rlDianzanView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_pinglun, "method 'onClick'");
        rlPinglunView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }


    @Override
    public void unbind() {
        MessageActivity target = this.target;
        // Copying target to a local and nulling the field first makes a second call throw instead
        // of working on fields that are already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.smartRefreshLayout = null;
        target.recyclerView = null;
        target.loadData = null;
        target.title = null;
        target.tvSystem = null;
        target.tvAccount = null;
        target.tvZan = null;
        target.tvPing = null;

        // Listeners are removed before the references are dropped, so the views stop calling into
        // the activity.
        btnBackView.setOnClickListener(null);
        btnBackView = null;
        rlSystemView.setOnClickListener(null);
        rlSystemView = null;
        rlAccountView.setOnClickListener(null);
        rlAccountView = null;
        rlDianzanView.setOnClickListener(null);
        rlDianzanView = null;
        rlPinglunView.setOnClickListener(null);
        rlPinglunView = null;
    }
}
