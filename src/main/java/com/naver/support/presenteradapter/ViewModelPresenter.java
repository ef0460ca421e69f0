package com.naver.support.presenteradapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.reflect.Method;

public class ViewModelPresenter extends Presenter {
    @LayoutRes
    private int layoutResId;

    private Method bindingMethod;
    private Method extraMethod;
    private Object extra;

    private Class<? extends ViewModel> viewModelClass;
    private Object viewModelParameter;

    {
        this.layoutResId = 0;
        this.bindingMethod = null;
        this.extraMethod = null;
        this.viewModelClass = null;
    }

    public ViewModelPresenter(Filter filter, @LayoutRes int layoutResId, Class<? extends ViewModel> viewModelClass) {
        super(filter);
        this.layoutResId = layoutResId;
        this.viewModelClass = viewModelClass;
    }

    public ViewModelPresenter(Class modelClass, @LayoutRes int layoutResId, Class<? extends ViewModel> viewModelClass) {
        this(Filter.atClass(modelClass), layoutResId, viewModelClass);
    }

    public ViewModelPresenter(Class modelClass, @LayoutRes int layoutResId, Class<? extends ViewModel> viewModelClass,
                              Object extra) {
        this(Filter.atClass(modelClass), layoutResId, viewModelClass);
        this.extra = extra;
    }

    public ViewModelPresenter(Filter filter, @LayoutRes int layoutResId, Class<? extends ViewModel> viewModelClass,
                              Object extra) {
        super(filter);
        this.layoutResId = layoutResId;
        this.viewModelClass = viewModelClass;
        this.extra = extra;
    }

    /**
     * Without the annotation, nothing is set: filter stays null and the class is unused, so using
     * the presenter then fails.
     */
    public ViewModelPresenter(Class<? extends ViewModel> viewModelClass) {
        ViewModelConfig annotation = viewModelClass.getAnnotation(ViewModelConfig.class);
        if (annotation != null) {
            this.viewModelClass = viewModelClass;
            this.layoutResId = annotation.layoutResId();
            this.filter = Filter.atClass(annotation.modelClass());
        }
    }

    public ViewModelPresenter(Class<? extends ViewModel> viewModelClass, Object extra) {
        this(viewModelClass);
        this.extra = extra;
    }

    public Object getExtra() {
        return extra;
    }

    public void setExtra(Object extra) {
        this.extra = extra;
        // Forces the extra binding method to be looked up again for the new extra object.
        extraMethod = null;
    }

    @LayoutRes
    public int getLayoutResId() {
        return layoutResId;
    }

    public void setParameter(Object parameter) {
        this.viewModelParameter = parameter;
    }

    // region override
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent) {
        Context context = parent.getContext();

        // Inflate layout
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(layoutResId, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);

        // Create ViewModel
        try {
            // Reflection failures are only printed, leaving viewModel null, so a later bind throws
            // a NullPointerException.
            viewHolder.viewModel = viewModelClass.newInstance();
            viewHolder.viewModel.context = context;
            viewHolder.viewModel.parameter = viewModelParameter;
            viewHolder.viewModel.view = view;
            viewHolder.extra = extra;
            viewHolder.viewModel.onCreate();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder _viewHolder, final Object model) {
        ViewHolder viewHolder = (ViewHolder) _viewHolder;
        viewHolder.viewModel.model = model;

        // The extra is bound before the view model.
        if (extra != null) {
            // extra
            extraMethod = BindingUtil.bind(extraMethod, viewHolder.binder, extra);
        }

        // bind method
        bindingMethod = BindingUtil.bind(bindingMethod, viewHolder.binder, viewHolder.viewModel);
        viewHolder.viewModel.onBind();
    }

    @Override
    public void onUnbindViewHolder(RecyclerView.ViewHolder _viewHolder) {
        ViewHolder viewHolder = (ViewHolder) _viewHolder;
        viewHolder.viewModel.onUnbind();
    }
    // endregion

    // region ViewHolder class
    public static class ViewHolder<Binder> extends RecyclerView.ViewHolder {
        // viewModel
        private ViewModel viewModel;
        private Object extra;
        // binder
        private Binder binder;

        public ViewHolder(View itemView) {
            super(itemView);
            this.binder = (Binder) DataBindingUtil.bind(itemView);
        }

        public Binder getBinder() {
            return binder;
        }
    }
    // endregion
}
