package com.naver.vapp.ui.template.listview.basis;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * ListView adapter that gives each item to the presenter the selector picks. The view type of an
 * item is that presenter's index in the selector's list.
 */
public class ListCellPresenterAdapter extends BaseAdapter {

    private final Context context;
    private final List<Object> items;
    private final ListCellPresenterSelector selector;

    public ListCellPresenterAdapter(Context context, ListCellPresenterSelector cellPresenterSelector) {
        this.context = context;
        this.items = new ArrayList<>();
        this.selector = cellPresenterSelector;
    }

    /**
     * The list passed in is copied, so later changes to the caller's list do not reach the
     * adapter.
     */
    public ListCellPresenterAdapter(Context context, List<?> items, ListCellPresenterSelector cellPresenterSelector) {
        this.context = context;
        this.items = new ArrayList<>();
        this.selector = cellPresenterSelector;
        this.items.addAll(items);
    }

    /**
     * Unlike addItems, a null collection is not ignored here, and the index must be within
     * 0..size() or addAll throws.
     */
    public void addItemsAt(int index, Collection<?> items) {
        this.items.addAll(index, items);
        notifyDataSetChanged();
    }

    public void addItems(@Nullable Collection<?> items) {
        if (items == null) {
            return;
        }
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    public void addItem(@Nullable Object item) {
        if (item == null) {
            return;
        }
        this.items.add(item);
        notifyDataSetChanged();
    }

    public void clear() {
        this.items.clear();
        notifyDataSetChanged();
    }

    public void removeItem(@Nullable Object object) {
        if (object == null) {
            return;
        }
        // Removes only the first element equal to the object. The list is redrawn even when
        // nothing matched.
        this.items.remove(object);
        notifyDataSetChanged();
    }

    public int size() {
        return this.items.size();
    }

    @Override
    public int getCount() {
        return this.items.size();
    }

    @Override
    public Object getItem(int position) {
        return this.items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they are not stable across inserts or removals.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        Object item = this.getItem(position);
        // Returns -1 when no presenter supports the item. BaseAdapter requires types in
        // 0..getViewTypeCount()-1.
        return this.selector.getPresenterIndex(item);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Object item = this.getItem(position);
        ListCellPresenter presenter;
        View view;
        // A recycled view is reused as is. This relies on the list passing back a convertView of
        // the same view type, so the presenter's cast in bindView holds.
        if (convertView == null) {
            presenter = this.selector.findPresenter(item);
            view = presenter.onCreateView(this.context);
        } else {
            view = convertView;
            presenter = this.selector.findPresenter(item);
        }
        presenter.bindView(view, item);
        return view;
    }

    @Override
    public int getViewTypeCount() {
        return this.selector.getPresenterCount();
    }
}
