package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;

/**
 * Data binding base for the layout; the concrete subclass fills these fields from the mapped view
 * array.
 */
public abstract class ActivityLoginEtcBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout contentHolder;

    @NonNull
    public final ProgressBar progressBar;

    public ActivityLoginEtcBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                      FrameLayout contentHolder, ProgressBar progressBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentHolder = contentHolder;
        this.progressBar = progressBar;
    }

    @NonNull
    public static ActivityLoginEtcBinding inflate(@NonNull LayoutInflater inflater) {
        // The no-argument overloads forward with the process-wide default component, so all paths
        // reach the same inflation.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityLoginEtcBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable Object component) {
        // Not attached to any parent; the caller adds the root itself.
        return ViewDataBinding.<ActivityLoginEtcBinding>inflateInternal(inflater, R.layout.O, null, false, component);
    }

    @NonNull
    public static ActivityLoginEtcBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityLoginEtcBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityLoginEtcBinding>inflateInternal(inflater, R.layout.O, root, attachToRoot, component);
    }

    public static ActivityLoginEtcBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityLoginEtcBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id lets the library pick the matching generated subclass for this view.
        return (ActivityLoginEtcBinding)bind(component, view, R.layout.O);
    }
}
