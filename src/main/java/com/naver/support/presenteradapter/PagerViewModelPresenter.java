package com.naver.support.presenteradapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.databinding.DataBindingUtil;

import java.lang.reflect.Method;

/**
 * Pager presenter that binds a per-page ViewModel, not the model itself.
 */
public class PagerViewModelPresenter<Binder, Model> implements PagerPresenter<Model, PagerViewModelPresenter.ViewHolder<Binder>> {
    private Class<? extends ViewModel> viewModelClass;
    private Filter<Model> filter;
    private
    @LayoutRes
    int layoutResId;
    private Method bindingMethod;

    public PagerViewModelPresenter(Class<Model> cls, @LayoutRes int layoutResId, Class<? extends ViewModel> viewModelClass) {
        this.filter = Filter.atClass(cls);
        this.layoutResId = layoutResId;
        this.viewModelClass = viewModelClass;
    }

    public PagerViewModelPresenter(Filter<Model> filter, @LayoutRes int layoutResId, Class<? extends ViewModel> viewModelClass) {
        this.filter = filter;
        this.layoutResId = layoutResId;
        this.viewModelClass = viewModelClass;
    }

    @Override
    public boolean isSupported(int position, Object object) {
        return filter.isSupported(position, object);
    }

    @Override
    public String getTitle(Model model) {
        return null;
    }

    @Override
    public ViewHolder<Binder> onCreate(ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(layoutResId, parent, false);
        return new ViewHolder<>(view, viewModelClass);
    }

    @Override
    public void onBind(ViewHolder<Binder> holder, Model model) {
        ViewModel viewModel = holder.viewModel;
        // The model is set before binding, so the binding sees the current model.
        viewModel.model = model;
        bindingMethod = BindingUtil.bind(bindingMethod, holder.binder, viewModel);
    }

    @Override
    public void onDestroy(ViewHolder<Binder> holder, Model model) {
        ViewModel viewModel = holder.viewModel;
        // Dropping the model reference lets a destroyed page's data be collected, as
        // PagerPresenter requires.
        viewModel.model = null;
    }

    public static class ViewHolder<Binder> extends PagerPresenterAdapter.ViewHolder {
        public Binder binder;
        public ViewModel viewModel;

        public ViewHolder(View view, Class<? extends ViewModel> viewModelClass) {
            super(view);
            binder = (Binder) DataBindingUtil.bind(view);
            try {
                // Needs a public no-arg constructor; on failure viewModel stays null, and onBind
                // then throws.
                viewModel = viewModelClass.newInstance();
                viewModel.context = view.getContext();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
