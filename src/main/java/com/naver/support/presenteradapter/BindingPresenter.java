package com.naver.support.presenteradapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.reflect.Method;

/**
 * Inflates a data binding layout and hands the model to the binding's single-argument setter,
 * found by reflection.
 */
public class BindingPresenter extends Presenter {
    private @LayoutRes int layoutResId = 0;

    /**
     * Cached after the first bind so later binds skip the reflective lookup; it assumes every
     * model has the same class.
     */
    private Method bindingMethod = null;
    private Method delegateMethod = null;

    private Object extra;

    public Object getExtra() {
        return extra;
    }

    public void setExtra(Object extra) {
        this.extra = extra;
    }

    public BindingPresenter(Class modelClass, @LayoutRes int layoutResId) {
        super(Filter.atClass(modelClass));
        this.layoutResId = layoutResId;
    }

    public BindingPresenter(Filter filter, @LayoutRes int layoutResId) {
        super(filter);
        this.layoutResId = layoutResId;
    }

    public BindingPresenter(Class modelClass, @LayoutRes int layoutResId, Object extra) {
        this(modelClass, layoutResId);
        this.extra = extra;
    }

    public BindingPresenter(Filter filter, @LayoutRes int layoutResId, Object extra) {
        this(filter, layoutResId);
        this.extra = extra;
    }

    @LayoutRes
    public int getLayoutResId() {
        return layoutResId;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, Object model) {
        // Holders must come from onCreateViewHolder here, or the cast fails.
        ViewHolder per = (ViewHolder) holder;
        bindingMethod = BindingUtil.bind(bindingMethod, per.binder, model);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(layoutResId, parent, false);
        ViewHolder holder = new ViewHolder(view);
        holder.binder = DataBindingUtil.bind(holder.itemView);
        // Extra is bound once per holder at creation time, not on every bind.
        if (extra != null) {
            holder.extra = extra;
            delegateMethod = BindingUtil.bind(delegateMethod, holder.binder, holder.extra);
        }
        return holder;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private Object binder;
        private Object extra;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
