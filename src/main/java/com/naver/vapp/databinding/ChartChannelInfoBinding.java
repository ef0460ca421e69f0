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
 * Binding for R.layout.i0, with likes and plays text views. It has no variables, so the text is
 * set by the caller.
 */
public abstract class ChartChannelInfoBinding extends ViewDataBinding {
    @NonNull
    public final TextView likesInfoText;
    @NonNull
    public final TextView playsInfoText;

    /**
     * tvLikesInfo is stored as likesInfoText and tvPlaysInfo as playsInfoText. The Impl passes
     * slot 2 first, then slot 1.
     */
    public ChartChannelInfoBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvLikesInfo, TextView tvPlaysInfo) {
        super(_bindingComponent, _root, _localFieldCount);
        this.likesInfoText = tvLikesInfo;
        this.playsInfoText = tvPlaysInfo;
    }

    public static ChartChannelInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ChartChannelInfoBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must come from R.layout.i0, or the cast fails.
        return (ChartChannelInfoBinding)bind(component, view, R.layout.i0);
    }

    @NonNull
    public static ChartChannelInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ChartChannelInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ChartChannelInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The root gives layout params, and the view is attached only when attachToRoot is true.
        return (ChartChannelInfoBinding)ViewDataBinding.inflateInternal(inflater, R.layout.i0, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ChartChannelInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent, so the view stays detached.
        return (ChartChannelInfoBinding)ViewDataBinding.inflateInternal(inflater, R.layout.i0, (ViewGroup)null, false, component);
    }
}
