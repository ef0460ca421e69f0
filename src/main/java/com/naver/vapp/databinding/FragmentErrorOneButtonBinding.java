package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;
import com.naver.vapp.base.theme.FanshipColorTheme;
import com.naver.vapp.ui.widget.AlphaPressedTextView;

/**
 * Binding for layout R.layout.o2 whose colors come from a bindable theme.
 */
public abstract class FragmentErrorOneButtonBinding extends ViewDataBinding {
    @NonNull
    public final AlphaPressedTextView actionText;
    @NonNull
    public final RelativeLayout container;
    @NonNull
    public final TextView descText;
    @Bindable
    public FanshipColorTheme mTheme;

    public abstract void setTheme(@Nullable FanshipColorTheme theme);

    /**
     * Argument order is action, description, container; the subclass passes bindings[2], [1], [0]
     * in that order.
     */
    public FragmentErrorOneButtonBinding(Object _bindingComponent, View _root, int _localFieldCount, AlphaPressedTextView actionTextView, TextView descTextView, RelativeLayout fragmentErrorContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionText = actionTextView;
        this.descText = descTextView;
        this.container = fragmentErrorContainer;
    }

    @NonNull
    public static FragmentErrorOneButtonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentErrorOneButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so root layout params are not applied.
        return (FragmentErrorOneButtonBinding) ViewDataBinding.inflateInternal(inflater, R.layout.o2, null, false, component);
    }

    @NonNull
    public static FragmentErrorOneButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentErrorOneButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (FragmentErrorOneButtonBinding) ViewDataBinding.inflateInternal(inflater, R.layout.o2, root, attachToRoot, component);
    }

    public static FragmentErrorOneButtonBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentErrorOneButtonBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of R.layout.o2 or binding fails.
        return (FragmentErrorOneButtonBinding) ViewDataBinding.bind(component, view, R.layout.o2);
    }

    @Nullable
    public FanshipColorTheme getTheme() {
        // Null until a theme is set; the subclass then paints with color 0.
        return this.mTheme;
    }
}
