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
 * Data-binding base for the channel profile dialog; the profile face layout is exposed as a nested
 * binding.
 */
public abstract class IncDialogChannelProfileBinding extends ViewDataBinding {
    @NonNull
    public final IncludeDefaultFace3836Binding profileLayout;

    public IncDialogChannelProfileBinding(Object _bindingComponent, View _root,
            int _localFieldCount, IncludeDefaultFace3836Binding profileLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.profileLayout = profileLayout;
    }

    @NonNull
    public static IncDialogChannelProfileBinding inflate(@NonNull LayoutInflater inflater) {
        // Every overload without an explicit component falls back to the default binding
        // component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static IncDialogChannelProfileBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static IncDialogChannelProfileBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // A null root or a false attachToRoot leaves the new view detached.
        return ViewDataBinding.<IncDialogChannelProfileBinding>inflateInternal(inflater, R.layout.P4, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static IncDialogChannelProfileBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<IncDialogChannelProfileBinding>inflateInternal(inflater, R.layout.P4, null, false, component);
    }

    public static IncDialogChannelProfileBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static IncDialogChannelProfileBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The view must come from the layout used here, or the cast to this type can fail.
        return (IncDialogChannelProfileBinding)bind(component, view, R.layout.P4);
    }
}
