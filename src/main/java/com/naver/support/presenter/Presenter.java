package com.naver.support.presenter;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

/**
 * Base for RecyclerView presenters; the filter decides which items a presenter handles.
 */
public abstract class Presenter<T> {

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

    protected Filter<T> filter;

    /**
     * Leaves the filter null, so isSupported fails unless a subclass sets it.
     */
    protected Presenter() {
    }

    public Presenter(Filter<T> filter) {
        this.filter = filter;
    }

    protected abstract RecyclerView.ViewHolder onCreateViewHolder(ViewGroup containerView);

    protected abstract void onBindViewHolder(RecyclerView.ViewHolder holder, T object);

    /**
     * Optional lifecycle hooks that do nothing by default.
     */
    protected void onUnbindViewHolder(RecyclerView.ViewHolder holder) {

    }

    protected void onAttachedViewHolder(RecyclerView.ViewHolder holder) {

    }

    protected void onDetachedViewHolder(RecyclerView.ViewHolder holder) {

    }

    public boolean isSupported(int position, Object object) {
        return this.filter.isSupported(position, object);
    }
}
