package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;

/**
 * Binding for a layout with two FrameLayout holders; it declares no variables, so the subclass has
 * nothing to bind.
 */
public abstract class ActivityDownload3dBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout stick3dViewHolder;
    @NonNull
    public final FrameLayout stickLoadingHolder;
    public ActivityDownload3dBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout stick3dViewHolder, FrameLayout stickLoadingHolder) {
        super(_bindingComponent, _root, _localFieldCount);
        this.stick3dViewHolder = stick3dViewHolder;
        this.stickLoadingHolder = stickLoadingHolder;
    }

    @NonNull
    public static ActivityDownload3dBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityDownload3dBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityDownload3dBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Every inflate and bind path uses R.layout.I; keep them in step or the cast in bind
        // fails.
        return inflateInternal(inflater, R.layout.I, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ActivityDownload3dBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return inflateInternal(inflater, R.layout.I, null, false, component);
    }

    public static ActivityDownload3dBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityDownload3dBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only for views inflated from R.layout.I.
        return (ActivityDownload3dBinding)bind(component, view, R.layout.I);
    }
}
