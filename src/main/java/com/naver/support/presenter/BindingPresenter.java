package com.naver.support.presenter;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.lang.reflect.Method;

/**
 * Presenter that inflates a data-binding layout and passes each item to the binding class's
 * one-argument setter, found by reflection.
 */
public class BindingPresenter extends Presenter {

    private static class ViewHolder extends RecyclerView.ViewHolder {

        ViewHolder(final View containerView) {
            super(containerView);
        }

        /**
         * Binding object for this view; it is created once per holder and reused on every bind.
         */
        private Object binder;
        private Object extra;
    }

    private int layoutResId = 0;

    private Object extra;
    private Method bindingMethod = null;
    private Method delegateMethod = null;

    public BindingPresenter(Filter filter, int layoutResId) {
        super(filter);
        this.layoutResId = layoutResId;
    }

    public BindingPresenter(Class cls, int layoutResId) {
        super(Filter.atClass(cls));
        this.layoutResId = layoutResId;
    }

    public BindingPresenter(Class cls, int layoutResId, Object extra) {
        this(cls, layoutResId);
        this.extra = extra;
    }

    public BindingPresenter(Filter filter, int layoutResId, Object extra) {
        this(filter, layoutResId);
        this.extra = extra;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup containerView) {
        View v = LayoutInflater.from(containerView.getContext()).inflate(layoutResId, containerView, false);
        ViewHolder vh = new ViewHolder(v);
        vh.binder = DataBindingUtil.bind(vh.itemView);
        if (this.extra != null) {
            vh.extra = this.extra;
            // The delegate setter found on the first call is cached and reused for later holders,
            // so every holder must use the same binding class.
            this.delegateMethod = BindingUtil.bind(delegateMethod, vh.binder, vh.extra);
        }
        return vh;
    }

    @Override
    protected void onBindViewHolder(RecyclerView.ViewHolder holder, Object item) {
        ViewHolder vh = (ViewHolder) holder;
        Object binder = vh.binder;
        // The setter is looked up by the first item's class and then cached; later items are
        // passed to the same method whatever their class.
        this.bindingMethod = BindingUtil.bind(bindingMethod, binder, item);
    }

    public void setExtra(Object extra) {
        this.extra = extra;
    }
}
