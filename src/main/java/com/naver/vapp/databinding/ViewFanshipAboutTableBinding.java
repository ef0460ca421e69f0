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

import tv.vlive.ui.home.fanship.about.FanshipAboutTable;

/**
 * Base binding for view_fanship_about_table, which exposes a single bindable view model.
 */
public abstract class ViewFanshipAboutTableBinding extends ViewDataBinding {
    @Bindable
    protected FanshipAboutTable.ViewModel mViewModel;

    /**
     * The local field count comes from the generated subclass; that subclass passes 0 because no
     * observable fields are tracked.
     */
    protected ViewFanshipAboutTableBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setViewModel(@Nullable FanshipAboutTable.ViewModel ViewModel);

    @Nullable
    public FanshipAboutTable.ViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ViewFanshipAboutTableBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Convenience overload that supplies the default binding component; the overload that
        // takes a component is deprecated.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewFanshipAboutTableBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ViewFanshipAboutTableBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.view_fanship_about_table, root, attachToRoot, component);
    }
    @NonNull
    public static ViewFanshipAboutTableBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewFanshipAboutTableBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must add the root view
        // itself.
        return (ViewFanshipAboutTableBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.view_fanship_about_table, null, false, component);
    }
    public static ViewFanshipAboutTableBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewFanshipAboutTableBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds to a view that is already inflated; it must come from view_fanship_about_table or
        // the cast fails.
        return (ViewFanshipAboutTableBinding)bind(component, view, R.layout.view_fanship_about_table);
    }
}
