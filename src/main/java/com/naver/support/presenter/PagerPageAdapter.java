package com.naver.support.presenter;

import androidx.databinding.DataBindingUtil;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * PagerAdapter over a fixed list of pages. Each page object is reused, so instantiating it again
 * calls its onCreate again.
 */
public class PagerPageAdapter extends PagerAdapter {

    public List<PagerPage> pages = new ArrayList<>();

    public PagerPageAdapter() {
    }

    public PagerPageAdapter(PagerPage page) {
        addPage(page);
    }

    public PagerPageAdapter(PagerPage[] pages) {
        addPages(pages);
    }

    public void addPage(PagerPage page) {
        this.pages.add(page);
    }

    public void addPages(PagerPage[] pages) {
        Collections.addAll(this.pages, pages);
    }

    public PagerPage getPage(int index) {
        // Out-of-range indexes give null instead of throwing.
        if (index < 0 || index >= pages.size()) return null;
        return pages.get(index);
    }

    public List<PagerPage> getPages() {
        return pages;
    }

    public <T extends PagerPage> List<T> getPages(Class<T> cls) {
        // Unchecked cast of the whole live list; cls is not used to filter, so an element of
        // another type fails only when it is read.
        return (List<T>) pages;
    }

    public void clear() {
        pages.clear();
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        PagerPage page = pages.get(position);
        return page.getTitle();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        PagerPage page = pages.get(position);

        View v = LayoutInflater.from(container.getContext()).inflate(page.getLayoutResourceId(), container, false);
        page.onCreate(DataBindingUtil.bind(v));
        container.addView(v);
        return v;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removing the view does not call the page's onDestory.
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
