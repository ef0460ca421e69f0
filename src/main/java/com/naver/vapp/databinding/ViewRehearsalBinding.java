package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;

import tv.vlive.ui.viewmodel.RehearsalViewModel;
import tv.vlive.ui.widget.RatioFrameLayout;

/**
 * Binding for the view_rehearsal layout; the concrete subclass fills in the view fields and
 * implements setViewModel.
 */
public abstract class ViewRehearsalBinding extends ViewDataBinding {
    @NonNull
    public final View imageDivider;
    @NonNull
    public final RatioFrameLayout ratioFrame;
    @NonNull
    public final FrameLayout faceContainer;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final TextView titleView;
    @Bindable
    protected RehearsalViewModel viewModel;

    /**
     * The view fields are final and set once here, so a binding always refers to the views it was
     * built with.
     */
    protected ViewRehearsalBinding(Object _bindingComponent, View _root, int _localFieldCount, View imageDivider, RatioFrameLayout ratioFrame, FrameLayout faceContainer, TextView subtitleView, TextView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageDivider = imageDivider;
        this.ratioFrame = ratioFrame;
        this.faceContainer = faceContainer;
        this.subtitleView = subtitleView;
        this.titleView = titleView;
    }

    /**
     * Implementations are expected to schedule a rebind, so the view model can be swapped or
     * cleared with null at any time.
     */
    public abstract void setViewModel(@Nullable RehearsalViewModel viewModel);

    @Nullable
    public RehearsalViewModel getViewModel() {
        return viewModel;
    }

    @NonNull
    public static ViewRehearsalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewRehearsalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast assumes the inflated layout is view_rehearsal; binding another layout here
        // would fail with a ClassCastException.
        return (ViewRehearsalBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_rehearsal, root, attachToRoot, component);
    }

    @NonNull
    public static ViewRehearsalBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewRehearsalBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent the root view is neither attached nor measured against a container, so
        // its layout params come from the XML alone.
        return (ViewRehearsalBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_rehearsal, null, false, component);
    }

    public static ViewRehearsalBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewRehearsalBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an inflated view_rehearsal layout, or the cast to this
        // binding type fails.
        return (ViewRehearsalBinding) ViewDataBinding.bind(component, view, R.layout.view_rehearsal);
    }
}
