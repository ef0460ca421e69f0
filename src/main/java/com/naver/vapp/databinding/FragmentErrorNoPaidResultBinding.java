package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;
import com.naver.vapp.ui.widget.AlphaPressedTextView;

/**
 * Binding for layout R.layout.m2; exposes the views with ids as final fields and holds no bindable
 * variables.
 */
public abstract class FragmentErrorNoPaidResultBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout descLayout;
    @NonNull
    public final TextView descTextView;
    @NonNull
    public final TextView subDescTextView;
    @NonNull
    public final AlphaPressedTextView visitTextView;

    /**
     * The views are resolved once by the subclass from the inflated tree and never change for the
     * life of this binding.
     */
    public FragmentErrorNoPaidResultBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout descLayout, TextView descTextView, TextView subDescTextView, AlphaPressedTextView visitTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.descLayout = descLayout;
        this.descTextView = descTextView;
        this.subDescTextView = subDescTextView;
        this.visitTextView = visitTextView;
    }

    @NonNull
    /**
     * The fanship colour theme of the screen; stored for the layout, may be null.
     */
    @Nullable
    protected com.naver.vapp.base.theme.FanshipColorTheme mColorTheme;

    public abstract void setColorTheme(@Nullable com.naver.vapp.base.theme.FanshipColorTheme colorTheme);

    @Nullable
    public com.naver.vapp.base.theme.FanshipColorTheme getColorTheme() {
        return mColorTheme;
    }

    public static FragmentErrorNoPaidResultBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentErrorNoPaidResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passing null as parent with attachToRoot false means layout params from a parent are not
        // applied; use the overload with a root when they matter.
        return (FragmentErrorNoPaidResultBinding) ViewDataBinding.inflateInternal(inflater, R.layout.m2, null, false, component);
    }

    @NonNull
    public static FragmentErrorNoPaidResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentErrorNoPaidResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (FragmentErrorNoPaidResultBinding) ViewDataBinding.inflateInternal(inflater, R.layout.m2, root, attachToRoot, component);
    }

    public static FragmentErrorNoPaidResultBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentErrorNoPaidResultBinding bind(@NonNull View view, @Nullable Object component) {
        // Fails with an exception if the view was not inflated from R.layout.m2, so only pass the
        // root of that layout.
        return (FragmentErrorNoPaidResultBinding) ViewDataBinding.bind(component, view, R.layout.m2);
    }
}
