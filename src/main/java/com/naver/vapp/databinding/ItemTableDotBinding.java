package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;

/**
 * Row with a dot view and a text view; no bindable variables, so content is set directly through
 * these fields.
 */
public abstract class ItemTableDotBinding extends ViewDataBinding {
    // views
    @NonNull
    public final android.view.View dot;
    @NonNull
    public final android.widget.TextView textView;

    // init
    public ItemTableDotBinding(Object _bindingComponent, View _root, int _localFieldCount, android.view.View dot, android.widget.TextView textView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dot = dot;
        this.textView = textView;
    }

    @Deprecated
    @NonNull
    public static ItemTableDotBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable Object component
    ) {
        // Inflates R.layout.M8 unattached and with no parent.
        return (ItemTableDotBinding) ViewDataBinding.inflateInternal(inflater,
            R.layout.M8, null, false, component);
    }

    public static ItemTableDotBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemTableDotBinding bind(@NonNull View view,
        @Nullable Object component) {
        // View must come from R.layout.M8, or the cast fails.
        return (ItemTableDotBinding) ViewDataBinding.bind(component, view, R.layout.M8);
    }

    @NonNull
    public static ItemTableDotBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemTableDotBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemTableDotBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ItemTableDotBinding) ViewDataBinding
            .inflateInternal(inflater, R.layout.M8, root, attachToRoot, component);
    }
}
