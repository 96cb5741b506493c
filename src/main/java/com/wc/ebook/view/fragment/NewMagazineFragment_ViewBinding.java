/*
 * Connects NewMagazineFragment to its layout: the constructor looks up the banner and three text
 * views and stores them in the fragment's fields. It also gives the subscribe and magazine_all
 * views debounced listeners that forward to the fragment's onClick. unbind reverses all of this,
 * clearing the fragment's fields and detaching both listeners, and a second unbind call throws.
 */
package com.wc.ebook.view.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wc.ebook.R;
import com.wc.ebook.view.widget.mzbanner.MZBannerView;

public class NewMagazineFragment_ViewBinding implements Unbinder {

    public NewMagazineFragment target;
    public View subscribeView;
    public View magazineAllView;

    public NewMagazineFragment_ViewBinding(final NewMagazineFragment target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from the layout or has another type; the quoted
        // string names the field in that error.
        target.mMZBanner = Utils.findRequiredViewAsType(source, R.id.banner_normal, "field 'mMZBanner'", MZBannerView.class);
        target.title = Utils.findRequiredViewAsType(source,R.id.title,"field 'title'",TextView.class);
        target.totalNum = Utils.findRequiredViewAsType(source,R.id.totalNum,"field 'totalNum'",TextView.class);
        target.publicationDate = Utils.findRequiredViewAsType(source,R.id.publicationDate,"field 'publicationDate'",TextView.class);

        subscribeView = Utils.findRequiredView(source, R.id.subscribe, "method 'onClick'");
        // A debounced listener drops a click that arrives while the previous one is still being
        // handled, so a quick double tap opens the target only once.
        subscribeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        magazineAllView = Utils.findRequiredView(source, R.id.magazine_all, "method 'onClick'");
        magazineAllView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

    }

    @Override
    public void unbind() {
        NewMagazineFragment target = this.target;
        // The target doubles as the bound flag: it is null after the first unbind, so calling
        // unbind again is an error.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mMZBanner = null;
        target.title = null;
        target.totalNum = null;
        target.publicationDate = null;

        // The listeners hold the fragment through their captured target, so detaching them
        // releases it from the views.
        subscribeView.setOnClickListener(null);
        subscribeView = null;

        magazineAllView.setOnClickListener(null);
        magazineAllView = null;

    }
}
