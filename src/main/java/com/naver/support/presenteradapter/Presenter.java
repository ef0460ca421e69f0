package com.naver.support.presenteradapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 하나의 View type 을 처리한다.
 * @param <T>
 */
public abstract class Presenter<T> {
    /**
     * Left null by the no-arg constructor; subclasses must assign it before the adapter asks for a
     * view type, or isSupported throws a NullPointerException.
     */
    public Filter<T> filter;

    public Filter<T> getFilter() {
        return filter;
    }

    /**
     * The adapter asks presenters in list order, so the first one whose filter accepts the item
     * decides its view type.
     */
    public boolean isSupported(int position, Object object) {
        return filter.isSupported(position, object);
    }

    public Presenter() {
    }

    public Presenter(Filter<T> filter) {
        this.filter = filter;
    }

    // region implements
    public abstract RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent);

    public abstract void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final T model);

    public void onAttachedViewHolder(RecyclerView.ViewHolder viewHolder) {

    }

    /**
     * Called by the adapter just before onDetachedViewHolder when the item view leaves the window.
     */
    public void onUnbindViewHolder(RecyclerView.ViewHolder viewHolder) {

    }

    public void onDetachedViewHolder(RecyclerView.ViewHolder viewHolder) {

    }
    // endregion

    /**
     * 기본 ViewHolder.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
