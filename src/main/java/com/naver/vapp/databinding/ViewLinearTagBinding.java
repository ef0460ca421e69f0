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
import com.naver.vapp.ui.home.search.tagend.TagView;
import com.naver.vapp.ui.home.search.tagend.uke.TagListLinearViewModel;

/**
 * Binding for a linear tag row with a single TagView and one view model variable.
 */
public abstract class ViewLinearTagBinding extends ViewDataBinding {
    @NonNull
    public final TagView tagView;

    /**
     * Write this through setViewModel so the implementation can react to the change.
     */
    @Bindable
    public TagListLinearViewModel mViewModel;

    public ViewLinearTagBinding(Object _bindingComponent, View _root, int _localFieldCount, TagView tagView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tagView = tagView;
    }

    /**
     * Implementations decide whether a change triggers a rebind.
     */
    public abstract void setViewModel(@Nullable TagListLinearViewModel viewModel);

    @Nullable
    public TagListLinearViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ViewLinearTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                               boolean attachToRoot) {
        // Delegates with the default binding component. Root is used for layout params when
        // attachToRoot is false.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewLinearTagBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewLinearTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                               boolean attachToRoot, @Nullable Object component) {
        // The layout id must be the one this binding was generated for.
        return ViewDataBinding.<ViewLinearTagBinding>inflateInternal(inflater, R.layout.wg, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ViewLinearTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ViewLinearTagBinding>inflateInternal(inflater, R.layout.wg, null, false, component);
    }

    public static ViewLinearTagBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewLinearTagBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of that layout, or the cast fails.
        return (ViewLinearTagBinding)bind(component, view, R.layout.wg);
    }
}
