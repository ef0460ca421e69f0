package com.naver.support.presenter;

import androidx.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.lang.reflect.Method;

/**
 * Pager presenter that binds each model to its data-binding layout through the one-argument setter
 * found by reflection.
 */
public class PagerBindingPresenter<Binder, Model> implements PagerPresenter<Model, PagerBindingPresenter.ViewHolder<Binder>> {

    public static class ViewHolder<Binder> extends PagerPresenterAdapter.ViewHolder {

        Binder binder;

        public ViewHolder(View itemView) {
            super(itemView);
            binder = (Binder) DataBindingUtil.bind(itemView);
        }
    }

    private Filter<Model> filter;
    private int layoutResId;
    private Method bindingMethod;

    public PagerBindingPresenter(Class<Model> modelCls, int layoutResId) {
        this.filter = Filter.atClass(modelCls);
        this.layoutResId = layoutResId;
    }

    public PagerBindingPresenter(Filter<Model> filter, int layoutResId) {
        this.filter = filter;
        this.layoutResId = layoutResId;
    }

    @Override
    public ViewHolder<Binder> onCreate(ViewGroup container) {
        View v = LayoutInflater.from(container.getContext())
                .inflate(layoutResId, container, false);
        return new ViewHolder<Binder>(v);
    }

    @Override
    public void onBind(ViewHolder<Binder> viewHolder, Model model) {
        // The setter is found on the first bind and cached, so all models should share the class
        // of the first one.
        bindingMethod = BindingUtil.bind(bindingMethod, viewHolder.binder, model);
    }

    @Override
    public void onDestroy(ViewHolder<Binder> viewHolder, Model model) {

    }

    @Override
    public String getTitle(Model model) {
        // Pages from this presenter have no title.
        return null;
    }

    @Override
    public boolean isSupported(int position, Object model) {
        return filter.isSupported(position, model);
    }
}
