package com.naver.support.presenter;

import androidx.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.lang.reflect.Method;

/**
 * Pager presenter that wraps each model in a new ViewModel instance and binds that ViewModel
 * instead of the raw model.
 */
public class PagerViewModelPresenter<Binder, Model> implements PagerPresenter<Model, PagerViewModelPresenter.ViewHolder<Binder>> {

    public static class ViewHolder<Binder> extends PagerPresenterAdapter.ViewHolder {
        Binder binder;
        ViewModel viewModel;

        /**
         * The ViewModel class needs an accessible no-argument constructor. If creation fails, the
         * error is only printed and viewModel stays null.
         */
        public ViewHolder(View itemView, Class<? extends ViewModel> viewModelClass) {
            super(itemView);
            binder = (Binder) DataBindingUtil.bind(itemView);
            try {
                viewModel = viewModelClass.newInstance();
                viewModel.context = itemView.getContext();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private Class<? extends ViewModel> viewModelClass;

    private Filter<Model> filter;
    private int layoutResId;
    private Method bindingMethod;

    public PagerViewModelPresenter(Class<Model> modelCls, int layoutResId, Class<? extends ViewModel> viewModelClass) {
        this.filter = Filter.atClass(modelCls);
        this.layoutResId = layoutResId;
        this.viewModelClass = viewModelClass;
    }

    public PagerViewModelPresenter(Filter<Model> filter, int layoutResId, Class<? extends ViewModel> viewModelClass) {
        this.filter = filter;
        this.layoutResId = layoutResId;
        this.viewModelClass = viewModelClass;
    }

    @Override
    public ViewHolder<Binder> onCreate(ViewGroup container) {
        View v = LayoutInflater.from(container.getContext())
                .inflate(layoutResId, container, false);
        return new ViewHolder<Binder>(v, viewModelClass);
    }

    @Override
    public void onBind(ViewHolder<Binder> viewHolder, Model model) {
        // The model is set before binding so the bound setter sees the current model.
        viewHolder.viewModel.model = model;
        bindingMethod = BindingUtil.bind(bindingMethod, viewHolder.binder, viewHolder.viewModel);
    }

    @Override
    public void onDestroy(ViewHolder<Binder> viewHolder, Model model) {
        // Clears the model reference when the page is destroyed; the binding itself is left as is.
        viewHolder.viewModel.model = null;
    }

    @Override
    public String getTitle(Model model) {
        return null;
    }

    @Override
    public boolean isSupported(int position, Object model) {
        return filter.isSupported(position, model);
    }
}
