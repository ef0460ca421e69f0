package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;

/**
 * This is the base binding for the custom push toast layout, which has separate portrait and
 * landscape implementations. It exposes the click and touch areas and the binding of the included
 * content.
 */
public abstract class ViewPushCustomToastBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout clickArea;
    @NonNull
    public final IncludeViewPushCustomToastBinding contentBinding;
    @NonNull
    public final FrameLayout touchArea;

    public ViewPushCustomToastBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ConstraintLayout clickArea
            , IncludeViewPushCustomToastBinding content
            , FrameLayout touchArea
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clickArea = clickArea;
        this.contentBinding = content;
        this.touchArea = touchArea;
    }

    @NonNull
    public static ViewPushCustomToastBinding inflate(@NonNull LayoutInflater inflater) {
        // This uses the default binding component and inflates without a parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ViewPushCustomToastBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ViewPushCustomToastBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Passing a null parent with attachToRoot false means layout params from a parent are not
        // applied.
        return (ViewPushCustomToastBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_push_custom_toast, null, false, bindingComponent);
    }
    @Deprecated
    @NonNull
    public static ViewPushCustomToastBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ViewPushCustomToastBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_push_custom_toast, root, attachToRoot, bindingComponent);
    }
    /**
     * This fails with a cast or layout error if the view was not inflated from
     * view_push_custom_toast.
     */
    public static ViewPushCustomToastBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewPushCustomToastBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ViewPushCustomToastBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.view_push_custom_toast);
    }
}
