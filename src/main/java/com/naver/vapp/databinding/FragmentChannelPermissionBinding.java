package com.naver.vapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * The layout has no variables, so this binding only holds view references for the permission
 * screen.
 */
public abstract class FragmentChannelPermissionBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.TextView btnJoinChannel;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final android.widget.TextView tvJoin;

    /**
     * The three views are passed in alphabetical field order; the subclass supplies array entries
     * 2, 0 and 1 to match.
     */
    public FragmentChannelPermissionBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView btnJoinChannel
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout
        , android.widget.TextView tvJoin
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnJoinChannel = btnJoinChannel;
        this.rootLayout = rootLayout;
        this.tvJoin = tvJoin;
    }
    public static FragmentChannelPermissionBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentChannelPermissionBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of fragment_channel_permission, otherwise the cast fails.
        return (FragmentChannelPermissionBinding)bind(component, view, com.naver.vapp.R.layout.fragment_channel_permission);
    }

    @NonNull
    public static FragmentChannelPermissionBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentChannelPermissionBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentChannelPermissionBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (FragmentChannelPermissionBinding)inflateInternal(inflater, com.naver.vapp.R.layout.fragment_channel_permission,
                root, attachToRoot, component);
    }
    @NonNull
    @Deprecated
    public static FragmentChannelPermissionBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return (FragmentChannelPermissionBinding)inflateInternal(inflater, com.naver.vapp.R.layout.fragment_channel_permission, null, false, component);
    }
}
