package com.naver.support.presenter;

import android.content.Context;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.lang.reflect.Method;

/**
 * Presenter that builds one ViewModel per holder by reflection and hands it, plus an optional
 * extra, to the layout's data binding.
 */
public class ViewModelPresenter extends Presenter {
    private int layoutResId = 0;
    private Method bindingMethod = null;
    /**
     * Lookups found by BindingUtil are kept and reused for every holder of this presenter.
     */
    private Method extraMethod = null;
    private Class<? extends ViewModel> viewModelClass = null;
    private Object extra;
    private Object viewModelParameter;

    public ViewModelPresenter(Filter filter, int layoutResId, Class<? extends ViewModel> viewModelClass) {
        super(filter);
        this.layoutResId = layoutResId;
        this.viewModelClass = viewModelClass;
    }

    public ViewModelPresenter(Filter filter, int layoutResId, Class<? extends ViewModel> viewModelClass, Object extra) {
        super(filter);
        this.layoutResId = layoutResId;
        this.viewModelClass = viewModelClass;
        this.extra = extra;
    }

    public ViewModelPresenter(Class<? extends ViewModel> viewModelClass) {
        // Without the annotation no fields are set, so layout, filter and view model class stay
        // unset.
        ViewModelConfig viewModelConfig = viewModelClass.getAnnotation(ViewModelConfig.class);

        if (viewModelConfig != null) {
            this.viewModelClass = viewModelClass;
            this.layoutResId = viewModelConfig.layoutResId();
            this.filter = Filter.atClass(viewModelConfig.modelClass());
        }
    }

    public ViewModelPresenter(Class modelClazz, int layoutResId, Class<? extends ViewModel> viewModelClass) {
        this(Filter.atClass(modelClazz), layoutResId, viewModelClass);
    }

    public ViewModelPresenter(Class modelClazz, int layoutResId, Class<? extends ViewModel> viewModelClass, Object extra) {
        this(Filter.atClass(modelClazz), layoutResId, viewModelClass);
        this.extra = extra;
    }

    public ViewModelPresenter(Class<? extends ViewModel> viewModelClass, Object extra) {
        this(viewModelClass);
        this.extra = extra;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(layoutResId, parent, false);
        ViewHolder holder = new ViewHolder(view);

        try {
            // The view model class needs a public no-arg constructor. Any failure is only printed,
            // leaving the view model null, so binding fails later.
            holder.viewModel = viewModelClass.newInstance();
            holder.viewModel.context = context;
            // The parameter is read at creation, so setParameter affects only holders created
            // afterwards.
            holder.viewModel.parameter = viewModelParameter;
            holder.viewModel.view = view;
            holder.extra = extra;
            holder.viewModel.onCreate();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return holder;
    }

    @Override
    protected void onBindViewHolder(RecyclerView.ViewHolder holder, Object model) {
        ViewHolder h = (ViewHolder) holder;
        h.viewModel.model = model;

        if (extra != null) {
            extraMethod = BindingUtil.bind(extraMethod, h.binder, extra);
        }

        // The cached binding method is reused for every later bind.
        bindingMethod = BindingUtil.bind(bindingMethod, h.binder, h.viewModel);

        h.viewModel.onBind();
    }

    @Override
    protected void onUnbindViewHolder(RecyclerView.ViewHolder holder) {
        ViewHolder h = (ViewHolder) holder;
        h.viewModel.onUnbind();
    }

    /**
     * 바인딩에 전달되는 extra Object를 지정한다.
     */
    public void setExtra(Object extra) {
        this.extra = extra;
        // The cached extra method is cleared so it is looked up again for the new extra's type.
        this.extraMethod = null;
    }

    /**
     * ViewModel에 전달되는 parameter Object를 지정한다.
     */
    public void setParameter(Object parameter) {
        this.viewModelParameter = parameter;
    }

    public static class ViewHolder<Binder> extends RecyclerView.ViewHolder {
        private ViewModel viewModel;
        private Binder binder;
        private Object extra;

        ViewHolder(View itemView) {
            super(itemView);
            this.binder = (Binder) DataBindingUtil.bind(itemView);
        }

        public Binder getBinder() {
            return binder;
        }
    }
}
