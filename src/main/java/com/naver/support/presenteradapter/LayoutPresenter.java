package com.naver.support.presenteradapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Inflates a plain layout; subclasses do the binding themselves in onBindViewHolder.
 */
public abstract class LayoutPresenter<T> extends Presenter<T> {
    private @LayoutRes int layoutResId = 0;

    public  LayoutPresenter(Class<T> modelClass, @LayoutRes int layoutResId) {
        super(Filter.atClass(modelClass));
        this.layoutResId = layoutResId;
    }

    public LayoutPresenter(Filter filter, @LayoutRes int layoutResId) {
        super(filter);
        this.layoutResId = layoutResId;
    }

    @LayoutRes
    public int getLayoutResId() {
        return layoutResId;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(layoutResId, parent, false);
        // Anonymous subclass, so Presenter.ViewHolder may be abstract.
        return new Presenter.ViewHolder(view) {};
    }

    @Override
    public abstract void onBindViewHolder(RecyclerView.ViewHolder holder, T model);
}
