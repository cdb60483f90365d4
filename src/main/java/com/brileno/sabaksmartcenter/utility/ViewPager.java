/*
 * Pager that builds each page from an ItemSource, with the header added above the content, both in
 * a vertical layout wrapped in a ScrollView. setViewPagerAdapter must be called before anything is
 * shown. Each call replaces the adapter with one reading count and views from the given source.
 * The ScrollView is both the page's view and its adapter key, which ties instantiateItem,
 * isViewFromObject and destroyItem together.
 */
package com.brileno.sabaksmartcenter.utility;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import app.home.adapter.ItemSource;

/**
 * The office pager: one swipeable page per ItemSource entry, its header above its content. Where
 * the source is expandable, tapping the header shows or hides the content.
 */
public class ViewPager extends androidx.viewpager.widget.ViewPager {

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The source is captured by the anonymous adapter, so later pages are built from the same
     * source object.
     */
    public void setViewPagerAdapter(final ItemSource source) {
        setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return source.getCount();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // Identity check against the ScrollView that instantiateItem returned as the key.
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                LinearLayout page = new LinearLayout(getContext());
                page.setOrientation(LinearLayout.VERTICAL);
                LayoutInflater inflater = LayoutInflater.from(getContext());
                // Both views are made with page as parent but added in the next lines, header
                // first, so the header sits on top.
                View header = source.createHeaderView(inflater, page, position);
                final View content = source.createContentView(inflater, page, position);
                page.addView(header);
                page.addView(content);
                // Only an expandable source gets a toggle. The content starts in whatever
                // visibility the source gave it, and each tap flips between VISIBLE and GONE, so
                // the hidden content takes no space.
                if (source.isExpandable()) {
                    header.setOnClickListener(v -> content.setVisibility(
                            content.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE));
                }
                // The scroll view wraps the whole page so a long content can scroll inside one
                // pager page.
                ScrollView scroll = new ScrollView(getContext());
                scroll.addView(page);
                container.addView(scroll);
                return scroll;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                // Removes the ScrollView key given by instantiateItem; the page's views go with
                // it.
                container.removeView((View) object);
            }
        });
    }
}
