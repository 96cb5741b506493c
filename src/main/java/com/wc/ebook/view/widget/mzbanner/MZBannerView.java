/*
 * Fills a full-size ViewPager with one page per data item. setPages installs a new adapter whose
 * instantiateItem asks the factory for a holder, then builds and binds the page and records it in
 * pages by position. The pager's page-selected callback looks that page up in pages and hands it,
 * with its position, to the change listener. A tap on a page goes to the click listener. Both
 * listeners are read when the event happens, so they may be set before or after setPages.
 */
package com.wc.ebook.view.widget.mzbanner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.ebook.core.ui.widget.banner.holder.BannerViewHolder;
import app.ui.magazine.PresenterFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * 轮播: one page per item in a ViewPager; each page is made by a holder from the factory given to
 * setPages. Tells the listeners of taps on a page and of the page shown.
 */
public class MZBannerView extends RelativeLayout {

    public interface BannerPageClickListener {
        void onPageClick(View view, int position);
    }

    public interface BannerPageChangeListener {
        /**
         * @param v the page now shown
         */
        void onPageChanged(View v, int position);
    }

    public ViewPager viewPager;
    public BannerPageClickListener pageClickListener;
    public BannerPageChangeListener pageChangeListener;
    /**
     * The page views made so far, by position.
     */
    public final List<View> pages = new ArrayList<>();

    public MZBannerView(Context context) {
        this(context, null);
    }

    public MZBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                if (pageChangeListener != null) {
                    // A position with no built page yet, or a padding slot, is reported as null.
                    // For example, with pages 0 and 1 built, selecting 2 before it is built passes
                    // null.
                    pageChangeListener.onPageChanged(position < pages.size() ? pages.get(position) : null, position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    public void setBannerPageClickListener(BannerPageClickListener listener) {
        pageClickListener = listener;
    }

    public void setListener(BannerPageChangeListener listener) {
        pageChangeListener = listener;
    }

    /**
     * Shows datas, one page each, from the first page; every page's holder comes from factory.
     */
    public <T> void setPages(final List<T> datas, final PresenterFactory<? extends BannerViewHolder<T>> factory) {
        // Clearing first keeps pages from the earlier data from being reported for the new
        // positions.
        pages.clear();
        viewPager.removeAllViews();
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return datas.size();
            }

            @Override
            public Object instantiateItem(ViewGroup container, final int position) {
                // Every call of instantiateItem makes a new holder, so each page has its own
                // holder. The page is bound after createView with its position and
                // datas.get(position).
                BannerViewHolder<T> holder = factory.create();
                View page = holder.createView(container.getContext());
                holder.onBind(container.getContext(), position, datas.get(position));
                page.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (pageClickListener != null) {
                            // position is captured for each page, so the listener gets the item's
                            // index in datas and not whatever page is current.
                            pageClickListener.onPageClick(v, position);
                        }
                    }
                });
                // Pads pages with nulls up to position so that set can write there. For example,
                // position 3 on an empty list adds four nulls, then fills index 3.
                while (pages.size() <= position) {
                    pages.add(null);
                }
                pages.set(position, page);
                container.addView(page);
                return page;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // instantiateItem returns the page view itself as the key, so identity is the
                // test.
                return view == object;
            }
        });
    }
}
