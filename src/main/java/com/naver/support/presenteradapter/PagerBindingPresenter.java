package com.naver.support.presenteradapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.databinding.DataBindingUtil;

import java.lang.reflect.Method;

/**
 * Pager presenter that binds the model through a reflectively found setter on the layout's
 * binding.
 */
public class PagerBindingPresenter<Binder, Model> implements PagerPresenter<Model, PagerBindingPresenter.ViewHolder<Binder>> {
    private Filter<Model> filter;
    private
    @LayoutRes
    int layoutResId;
    /**
     * Resolved on the first bind and reused, so all models bound here should share a class.
     */
    private Method bindingMethod;

    public PagerBindingPresenter(Class<Model> cls, @LayoutRes int layoutResId) {
        this.filter = Filter.atClass(cls);
        this.layoutResId = layoutResId;
    }

    public PagerBindingPresenter(Filter<Model> filter, @LayoutRes int layoutResId) {
        this.filter = filter;
        this.layoutResId = layoutResId;
    }

    @Override
    public boolean isSupported(int position, Object object) {
        return filter.isSupported(position, object);
    }

    @Override
    public String getTitle(Model model) {
        // Pages from this presenter have no title.
        return null;
    }

    @Override
    public ViewHolder<Binder> onCreate(ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(layoutResId, parent, false);
        return new ViewHolder<>(view);
    }

    @Override
    public void onBind(ViewHolder<Binder> holder, Model model) {
        bindingMethod = BindingUtil.bind(bindingMethod, holder.binder, model);
    }

    @Override
    public void onDestroy(ViewHolder<Binder> holder, Model model) {

    }

    public static class ViewHolder<Binder> extends PagerPresenterAdapter.ViewHolder {
        public Binder binder;

        public ViewHolder(View view) {
            super(view);
            // The binding is created once per page view, when the holder is built.
            binder = (Binder) DataBindingUtil.bind(view);
        }
    }
}
