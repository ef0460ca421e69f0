package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.naver.vapp.R;
import com.naver.vapp.base.bindingadapter.BindingAdapters;
import com.naver.vapp.base.theme.FanshipColorTheme;

/**
 * Binding for layout R.layout.m4 with two variables. Of those, only colorTheme drives a view (the
 * panel background).
 */
public abstract class FragmentSelectorBinding extends ViewDataBinding {

    /**
     * Set through setWindowInsetsInfo; the getter returns the last value stored.
     */
    @Bindable
    public BindingAdapters.WindowInsetsInfo windowInsetsInfo;
    @Nullable
    protected com.naver.vapp.shared.RxLifecycle lifecycle;
    @Bindable
    public FanshipColorTheme colorTheme;
    @NonNull
    public final View dimView;
    @NonNull
    public final RecyclerView listView;
    @NonNull
    public final FrameLayout panelLayout;
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * rootLayout is also the layout root: the subclass passes slot 0 for it.
     */
    public FragmentSelectorBinding(Object _bindingComponent, View _root, int _localFieldCount, View dimView, RecyclerView listView, FrameLayout panelLayout, ConstraintLayout rootLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dimView = dimView;
        this.listView = listView;
        this.panelLayout = panelLayout;
        this.rootLayout = rootLayout;
    }

    @Deprecated
    @NonNull
    public static FragmentSelectorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // A null root with attachToRoot false gives an unattached view tree.
        return ViewDataBinding.inflateInternal(inflater, R.layout.m4, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentSelectorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentSelectorBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.m4, null, false, component);
    }
    @NonNull
    public static FragmentSelectorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentSelectorBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an R.layout.m4 inflation; the result is cast to this type.
        return (FragmentSelectorBinding) ViewDataBinding.bind(component, view, R.layout.m4);
    }
    public static FragmentSelectorBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    public abstract void setWindowInsetsInfo(@Nullable BindingAdapters.WindowInsetsInfo windowInsetsInfo);
    @Nullable
    public BindingAdapters.WindowInsetsInfo getWindowInsetsInfo() {
        return windowInsetsInfo;
    }
    public abstract void setLifecycle(@Nullable com.naver.vapp.shared.RxLifecycle lifecycle);
    @Nullable
    public com.naver.vapp.shared.RxLifecycle getLifecycle() {
        return lifecycle;
    }
    public abstract void setColorTheme(@Nullable FanshipColorTheme colorTheme);
    @Nullable
    public FanshipColorTheme getColorTheme() {
        return colorTheme;
    }
}
