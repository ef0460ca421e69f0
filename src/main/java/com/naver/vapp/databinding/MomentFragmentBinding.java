package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;

/**
 * Data binding base for layout sa with no bindable variables; it only exposes the four child
 * views.
 */
public abstract class MomentFragmentBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout errorLayout;
    @NonNull
    public final ImageView loadingView;
    @NonNull
    public final FrameLayout pane;
    @NonNull
    public final FrameLayout selectorLayout;

    /**
     * localFieldCount is the number of observable fields tracked; the Impl passes 0 because
     * nothing is observed.
     */
    public MomentFragmentBinding(Object bindingComponent, View root, int localFieldCount, FrameLayout errorLayout, ImageView loadingView, FrameLayout pane, FrameLayout selectorLayout) {
        super(bindingComponent, root, localFieldCount);
        this.errorLayout = errorLayout;
        this.loadingView = loadingView;
        this.pane = pane;
        this.selectorLayout = selectorLayout;
    }

    public static MomentFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MomentFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of layout sa or the framework cannot produce this binding.
        return (MomentFragmentBinding) ViewDataBinding.bind(component, view, R.layout.sa);
    }

    @NonNull
    public static MomentFragmentBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MomentFragmentBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToRoot) {
        return inflate(layoutInflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static MomentFragmentBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot true needs a non-null viewGroup to add the inflated tree to.
        return (MomentFragmentBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.sa, viewGroup, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static MomentFragmentBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object component) {
        // Inflates detached from any parent, so no layout params from a container are applied.
        return (MomentFragmentBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.sa, null, false, component);
    }
}
