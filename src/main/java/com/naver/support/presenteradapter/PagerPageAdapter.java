package com.naver.support.presenteradapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Pager over a fixed list of pages; each instantiation inflates a new view.
 */
public class PagerPageAdapter extends PagerAdapter {
    public List<PagerPage> pages = new ArrayList<>();

    public PagerPageAdapter() {}

    public PagerPageAdapter(PagerPage page) {
        addPage(page);
    }

    public PagerPageAdapter(PagerPage[] pages) {
        addPages(pages);
    }

    public PagerPage getPage(int position) {
        // Out-of-range positions give null instead of throwing.
        if (position < 0 || position >= pages.size()) return null;
        return pages.get(position);
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        PagerPage page = pages.get(position);
        View view = LayoutInflater.from(container.getContext()).inflate(page.getLayoutResourceId(), container, false);
        // The page gets its binding before the view is added to the container.
        page.onCreate(DataBindingUtil.bind(view));
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View)object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the view itself, so identity is the match.
        return view == object;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return pages.get(position).getTitle();
    }

    public void addPage(PagerPage page) {
        pages.add(page);
    }

    public void addPages(PagerPage[] pages) {
        Collections.addAll(this.pages, pages);
    }

    public List<PagerPage> getPages() {
        return pages;
    }

    /**
     * The argument only fixes the type parameter; the list itself is returned as is.
     */
    public <T extends PagerPage> List<T> getPages(Class<T> pageCls) {
        return (List<T>)pages;
    }

    public void clear() {
        pages.clear();
    }
}
