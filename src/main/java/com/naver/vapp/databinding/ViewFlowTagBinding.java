package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;

import tv.vlive.ui.presenter.TagListFlowPresenter;
import tv.vlive.ui.widget.TagView;

/**
 * Base binding for view_flow_tag. It exposes the single TagView and holds the tag list view model.
 */
public abstract class ViewFlowTagBinding extends ViewDataBinding {
    @NonNull
    public final TagView tagView;

    @Bindable
    protected TagListFlowPresenter.TagListFlowViewModel viewModel;

    protected ViewFlowTagBinding(Object _bindingComponent, View _root, int _localFieldCount, TagView tagView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tagView = tagView;
    }

    public abstract void setViewModel(@Nullable TagListFlowPresenter.TagListFlowViewModel ViewModel);

    @Nullable
    public TagListFlowPresenter.TagListFlowViewModel getViewModel() {
        return viewModel;
    }

    /**
     * This uses the default DataBindingComponent. When attachToRoot is true, the inflated view is
     * added to root.
     */
    @NonNull
    public static ViewFlowTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewFlowTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast holds only because view_flow_tag is generated with this binding class.
        return (ViewFlowTagBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_flow_tag, root, attachToRoot, component);
    }
    @NonNull
    public static ViewFlowTagBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewFlowTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The view is inflated with no parent and is not attached; the caller adds it.
        return (ViewFlowTagBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_flow_tag, null, false, component);
    }

    /**
     * This binds a view that is already inflated. It must come from the view_flow_tag layout.
     */
    public static ViewFlowTagBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewFlowTagBinding bind(@NonNull View view, @Nullable Object component) {
        return (ViewFlowTagBinding) ViewDataBinding.bind(component, view, R.layout.view_flow_tag);
    }
}
