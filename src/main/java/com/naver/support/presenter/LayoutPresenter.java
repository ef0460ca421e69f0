package com.naver.support.presenter;

import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Presenter that inflates a fixed layout into a plain holder; subclasses do all binding in
 * onBindViewHolder.
 */
public abstract class LayoutPresenter<T> extends Presenter<T> {

    private int layoutResId = 0;

    public LayoutPresenter(Filter filter, int layoutResId) {
        super(filter);
        this.layoutResId = layoutResId;
    }

    public LayoutPresenter(Class<T> cls, int layoutResId) {
        super(Filter.atClass(cls));
        this.layoutResId = layoutResId;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup containerView) {
        // attachToRoot is false because RecyclerView adds the item view itself.
        View v = LayoutInflater.from(containerView.getContext()).inflate(layoutResId, containerView, false);
        return new ViewHolder(v) {
        };
    }

    @Override
    protected abstract void onBindViewHolder(RecyclerView.ViewHolder holder, T object);

}
