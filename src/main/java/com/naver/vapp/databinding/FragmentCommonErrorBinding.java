package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;
import com.naver.vapp.ui.widget.AlphaPressedTextView;

/**
 * Generated base binding for the common error layout; it exposes the views that have ids and has
 * no variables.
 */
public abstract class FragmentCommonErrorBinding extends ViewDataBinding {
    @NonNull
    public final AlphaPressedTextView actionTextView;
    @NonNull
    public final TextView descText;
    @NonNull
    public final RelativeLayout errorContainer;

    /**
     * The views are passed in already cast by the subclass from the mapped bindings array.
     */
    public FragmentCommonErrorBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AlphaPressedTextView actionTextView
        , TextView descTextView
        , RelativeLayout fragmentErrorContainer
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionTextView = actionTextView;
        this.descText = descTextView;
        this.errorContainer = fragmentErrorContainer;
    }

    @NonNull
    public static FragmentCommonErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component, which is the one set through DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentCommonErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true, the inflated view is added to root.
        return (FragmentCommonErrorBinding)ViewDataBinding.<FragmentCommonErrorBinding>inflateInternal(inflater, R.layout.fragment_common_error, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentCommonErrorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentCommonErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent, so layout params from a container are not applied.
        return (FragmentCommonErrorBinding)ViewDataBinding.<FragmentCommonErrorBinding>inflateInternal(inflater, R.layout.fragment_common_error, null, false, component);
    }
    public static FragmentCommonErrorBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentCommonErrorBinding bind(@NonNull View view, @Nullable Object component) {
        // Throws if the view was not inflated from fragment_common_error.
        return (FragmentCommonErrorBinding)ViewDataBinding.<FragmentCommonErrorBinding>bind(component, view, R.layout.fragment_common_error);
    }
}
