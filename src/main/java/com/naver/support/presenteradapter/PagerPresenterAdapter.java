package com.naver.support.presenteradapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Pager that picks a presenter per item by Filter and maps page views back to their holders.
 */
public class PagerPresenterAdapter extends PagerAdapter {
    private List<PagerPresenter> presenters;
    private List<Object> objects;
    private Map<View, ViewHolder> viewHolders;

    public PagerPresenterAdapter() {
        presenters = new ArrayList<>();
        objects = new ArrayList<>();
        viewHolders = new HashMap<>();
    }

    public void addPresenter(PagerPresenter presenter) {
        presenters.add(presenter);
    }

    public void addObject(Object object) {
        objects.add(object);
    }

    public void addObjects(List<?> objects) {
        this.objects.addAll(objects);
    }

    private PagerPresenter findPresenter(int position, Object object) {
        // The first presenter that accepts the item wins, so add order sets priority.
        for(PagerPresenter presenter: presenters) {
            if (presenter.isSupported(position, object)) {
                return presenter;
            }
        }

        return null;
    }

    @Override
    public int getCount() {
        return objects.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Object object = objects.get(position);
        PagerPresenter presenter = findPresenter(position, object);
        // If no presenter accepts the item, findPresenter returns null and this call throws.
        ViewHolder holder = presenter.onCreate(container);
        holder.presenter = presenter;
        // Registered under the page view because that view is the key ViewPager hands back to
        // destroyItem.
        viewHolders.put(holder.pageView, holder);
        // The holder is bound before its view is attached to the container.
        presenter.onBind(holder, object);
        container.addView(holder.pageView);
        return holder.pageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        ViewHolder holder = viewHolders.get(object);
        // The model is looked up by position, so objects must not change while pages are live.
        Object object1 = objects.get(position);
        holder.presenter.onDestroy(holder, object1);
        // The entry is removed so destroyed views are not kept reachable from the map.
        viewHolders.remove(holder.pageView);
        container.removeView(holder.pageView);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        Object object = objects.get(position);
        // Presenters are matched again here because titles are not stored with the holders.
        PagerPresenter presenter = findPresenter(position, object);
        return presenter.getTitle(object);
    }

    public static class ViewHolder {
        public View pageView;
        public PagerPresenter presenter;

        public ViewHolder(View pageView) {
            this.pageView = pageView;
        }
    }
}
