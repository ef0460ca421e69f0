package com.naver.support.presenter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * PagerAdapter that picks, for each object, the first presenter that supports it, and tracks live
 * holders by their page view.
 */
public class PagerPresenterAdapter extends PagerAdapter {

    public static class ViewHolder {
        View pageView;
        PagerPresenter presenter;

        public ViewHolder(View pageView) {
            this.pageView = pageView;
        }
    }

    private List<PagerPresenter> presenters = new ArrayList<>();
    private List<Object> objects = new ArrayList<>();
    private Map<View, ViewHolder> viewHolders = new HashMap<>();

    public void addPresenter(PagerPresenter presenter) {
        presenters.add(presenter);
    }

    public void addObject(Object object) {
        objects.add(object);
    }

    public void addObjects(List<?> list) {
        objects.addAll(list);
    }

    @Override
    public int getCount() {
        return objects.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Object object = objects.get(position);

        // The first matching presenter wins, so registration order sets priority. With no match it
        // returns null, and the onCreate call below then fails.
        PagerPresenter presenter = findPresenter(position, object);
        ViewHolder viewHolder = presenter.onCreate(container);
        viewHolder.presenter = presenter;

        // Stored under the page view, which is the key object ViewPager later hands back to
        // destroyItem.
        viewHolders.put(viewHolder.pageView, viewHolder);
        presenter.onBind(viewHolder, object);
        container.addView(viewHolder.pageView);
        return viewHolder.pageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        ViewHolder viewHolder = viewHolders.get(object);

        // Reads the data by position, so the objects list must not change while pages are live.
        Object data = objects.get(position);
        viewHolder.presenter.onDestroy(viewHolder, data);
        viewHolders.remove(viewHolder.pageView);
        container.removeView(viewHolder.pageView);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        Object object = objects.get(position);
        return findPresenter(position, object).getTitle(object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    private PagerPresenter findPresenter(int position, Object item) {
        for (PagerPresenter presenter : presenters) {
            if (presenter.isSupported(position, item)) return presenter;
        }
        return null;
    }
}
