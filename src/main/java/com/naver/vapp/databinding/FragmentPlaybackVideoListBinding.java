package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bosphere.fadingedgelayout.FadingEdgeLayout;
import com.naver.vapp.R;
import com.naver.vapp.base.bindingadapter.BindingAdapters;
import com.naver.vapp.base.widget.SwitchView;
import com.naver.vapp.shared.RxLifecycle;

/**
 * Holds the eleven views of layout P3 plus two bindable variables, lifecycle and windowInsets.
 */
public abstract class FragmentPlaybackVideoListBinding extends ViewDataBinding {

    @NonNull
    public final View autoPlayClickArea;

    @NonNull
    public final TextView autoPlayGuide;

    @NonNull
    public final SwitchView autoPlaySwitch;

    @NonNull
    public final View background;

    @NonNull
    public final TextView count;

    @NonNull
    public final FadingEdgeLayout fadingEdgeLayout;

    @NonNull
    public final View foreground;

    @NonNull
    public final RecyclerView list;

    @NonNull
    public final LinearLayout panel;

    @NonNull
    public final ConstraintLayout playlist;

    @NonNull
    public final TextView title;

    /**
     * Read through getLifecycle. Writes go through the abstract setter so the subclass can flag a
     * rebind.
     */
    @Bindable
    public RxLifecycle mLifecycle;

    /**
     * Read through getWindowInsets and written through the abstract setWindowInsets.
     */
    @Bindable
    public BindingAdapters.WindowInsetsInfo mWindowInsets;

    /**
     * Subclasses must pass the views in exactly this order. Each one is stored in the matching
     * final field.
     */
    public FragmentPlaybackVideoListBinding(Object _bindingComponent, View _root, int _localFieldCount,
        View autoPlayClickArea, TextView autoPlayGuide, SwitchView autoPlaySwitch,
        View background, TextView count, FadingEdgeLayout fadingEdgeLayout, View foreground,
        RecyclerView list, LinearLayout panel, ConstraintLayout playlist, TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.autoPlayClickArea = autoPlayClickArea;
        this.autoPlayGuide = autoPlayGuide;
        this.autoPlaySwitch = autoPlaySwitch;
        this.background = background;
        this.count = count;
        this.fadingEdgeLayout = fadingEdgeLayout;
        this.foreground = foreground;
        this.list = list;
        this.panel = panel;
        this.playlist = playlist;
        this.title = title;
    }

    /**
     * Implemented by the subclass; it may be null.
     */
    public abstract void setWindowInsets(@Nullable BindingAdapters.WindowInsetsInfo windowInsets);

    @Nullable
    public BindingAdapters.WindowInsetsInfo getWindowInsets() {
        return mWindowInsets;
    }

    /**
     * Implemented by the subclass; it may be null.
     */
    public abstract void setLifecycle(@Nullable RxLifecycle lifecycle);

    @Nullable
    public RxLifecycle getLifecycle() {
        return mLifecycle;
    }

    @NonNull
    public static FragmentPlaybackVideoListBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Uses whatever default component was set through DataBindingUtil.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentPlaybackVideoListBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // With a null parent and attachToRoot false, the returned root is not added to any parent.
        return (FragmentPlaybackVideoListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.P3, null, false, bindingComponent);
    }

    @NonNull
    public static FragmentPlaybackVideoListBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentPlaybackVideoListBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object bindingComponent) {
        return (FragmentPlaybackVideoListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.P3, root, attachToRoot, bindingComponent);
    }

    public static FragmentPlaybackVideoListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentPlaybackVideoListBinding bind(@NonNull View view,
            @Nullable Object bindingComponent) {
        // Binds to a view already inflated from P3 rather than inflating a new one.
        return (FragmentPlaybackVideoListBinding)bind(bindingComponent, view, com.naver.vapp.R.layout.P3);
    }
}
