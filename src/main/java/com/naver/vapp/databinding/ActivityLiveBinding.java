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
 * Binding for a layout with only a root view; it exposes no views or variables.
 */
public abstract class ActivityLiveBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.FrameLayout mirrorCautionContainer;
    @NonNull
    public final android.widget.LinearLayout mirrorCautionPanel;
    @NonNull
    public final android.widget.TextView mirrorCautionNeverShow;

    public ActivityLiveBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.FrameLayout mirrorCautionContainer, android.widget.LinearLayout mirrorCautionPanel, android.widget.TextView mirrorCautionNeverShow) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mirrorCautionContainer = mirrorCautionContainer;
        this.mirrorCautionPanel = mirrorCautionPanel;
        this.mirrorCautionNeverShow = mirrorCautionNeverShow;
    }

    @NonNull
    public static ActivityLiveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityLiveBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityLiveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Every inflate and bind path uses R.layout.L; a mismatch makes the cast in bind fail.
        return inflateInternal(inflater, R.layout.L, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ActivityLiveBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return inflateInternal(inflater, R.layout.L, null, false, component);
    }

    public static ActivityLiveBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityLiveBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only for views inflated from R.layout.L.
        return (ActivityLiveBinding)bind(component, view, R.layout.L);
    }
}
