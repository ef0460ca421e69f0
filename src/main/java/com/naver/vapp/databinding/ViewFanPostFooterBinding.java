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
 * Binding for the fan post footer layout; it declares no variables of its own.
 */
public abstract class ViewFanPostFooterBinding extends ViewDataBinding {

    @NonNull
    public static ViewFanPostFooterBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the app-wide default component; the overloads that take a component are deprecated.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewFanPostFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and attach set to false, the caller must add the returned root view
        // itself.
        return ViewDataBinding.<ViewFanPostFooterBinding>inflateInternal(inflater, R.layout.view_fan_post_footer, null, false, component);
    }

    @NonNull
    public static ViewFanPostFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewFanPostFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ViewFanPostFooterBinding>inflateInternal(inflater, R.layout.view_fan_post_footer, root, attachToRoot, component);
    }
    public static ViewFanPostFooterBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewFanPostFooterBinding bind(@NonNull View view, @Nullable Object component) {
        // Expects a view inflated from view_fan_post_footer; this cast fails for any other layout.
        return (ViewFanPostFooterBinding)bind(component, view, R.layout.view_fan_post_footer);
    }

    protected ViewFanPostFooterBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
