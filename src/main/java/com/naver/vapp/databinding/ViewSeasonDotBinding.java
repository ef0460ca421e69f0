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

import tv.vlive.ui.model.SeasonDot;

/**
 * Binding for view_season_dot; it holds only the seasonDot variable and no public views.
 */
public abstract class ViewSeasonDotBinding extends ViewDataBinding {
    @Bindable
    protected SeasonDot seasonDot;

    /**
     * There are no public view fields, so only the common binding state is passed up.
     */
    protected ViewSeasonDotBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * Implementations store the value without any check, and null is accepted.
     */
    public abstract void setSeasonDot(@Nullable SeasonDot seasonDot);

    @Nullable
    public SeasonDot getSeasonDot() {
        return seasonDot;
    }

    @NonNull
    public static ViewSeasonDotBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewSeasonDotBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast assumes the view_season_dot layout; any other layout id makes it fail.
        return (ViewSeasonDotBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_season_dot, root, attachToRoot, component);
    }

    @NonNull
    public static ViewSeasonDotBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewSeasonDotBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The root is created detached, and the caller decides where it is added.
        return (ViewSeasonDotBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_season_dot, null, false, component);
    }

    public static ViewSeasonDotBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewSeasonDotBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of a view_season_dot layout for the cast to hold.
        return (ViewSeasonDotBinding) ViewDataBinding.bind(component, view, R.layout.view_season_dot);
    }
}
