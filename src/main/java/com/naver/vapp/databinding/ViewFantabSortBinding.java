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

import tv.vlive.ui.channelhome.tab.common.BoardLanguageSelect;

/**
 * Base binding for view_fantab_sort. It holds the BoardLanguageSelect view model; the Impl
 * subclass does the actual view updates.
 */
public abstract class ViewFantabSortBinding extends ViewDataBinding {
    @Bindable
    protected BoardLanguageSelect.ViewModel viewModel;

    protected ViewFantabSortBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setViewModel(@Nullable BoardLanguageSelect.ViewModel ViewModel);

    @Nullable
    public BoardLanguageSelect.ViewModel getViewModel() {
        return viewModel;
    }

    /**
     * This uses the default DataBindingComponent. When attachToRoot is true, the inflated view is
     * added to root.
     */
    @NonNull
    public static ViewFantabSortBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewFantabSortBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast holds only because view_fantab_sort is generated with this binding class.
        return (ViewFantabSortBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_fantab_sort, root, attachToRoot, component);
    }
    @NonNull
    public static ViewFantabSortBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewFantabSortBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The view is inflated with no parent and is not attached; the caller adds it.
        return (ViewFantabSortBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_fantab_sort, null, false, component);
    }

    public static ViewFantabSortBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewFantabSortBinding bind(@NonNull View view, @Nullable Object component) {
        return (ViewFantabSortBinding) ViewDataBinding.bind(component, view, R.layout.view_fantab_sort);
    }
}
