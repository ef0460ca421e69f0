package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;

/**
 * Binding for layout R.layout.g2 with a single text view.
 */
public abstract class FragmentEmptyContentErrorBinding extends ViewDataBinding {
    @NonNull
    public final TextView contentText;

    /**
     * localFieldCount is passed straight to ViewDataBinding.
     */
    public FragmentEmptyContentErrorBinding(Object bindingComponent, View root, int localFieldCount, TextView textView) {
        super(bindingComponent, root, localFieldCount);
        this.contentText = textView;
    }

    public static FragmentEmptyContentErrorBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentEmptyContentErrorBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must come from layout g2 for the cast to hold.
        return (FragmentEmptyContentErrorBinding) ViewDataBinding.bind(component, view, R.layout.g2);
    }

    @NonNull
    public static FragmentEmptyContentErrorBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * attachToRoot true adds the root to viewGroup, so viewGroup must not be null.
     */
    @NonNull
    public static FragmentEmptyContentErrorBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToRoot) {
        return inflate(layoutInflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentEmptyContentErrorBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToRoot, @Nullable Object component) {
        return (FragmentEmptyContentErrorBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.g2, viewGroup, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static FragmentEmptyContentErrorBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object component) {
        // Inflates unattached; the caller places the root view.
        return (FragmentEmptyContentErrorBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.g2, null, false, component);
    }
}
