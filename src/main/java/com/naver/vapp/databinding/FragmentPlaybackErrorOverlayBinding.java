package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.base.widget.RoundedRectangleLayout;
import com.naver.vapp.ui.playback.component.error.ErrorOverlayViewModel;

/**
 * Base binding for layout J3 with two variables, isMaximized and viewModel; subclasses handle
 * rebinding when they change.
 */
public abstract class FragmentPlaybackErrorOverlayBinding extends ViewDataBinding {

    @NonNull
    public final RoundedRectangleLayout actionButton;

    @NonNull
    public final TextView actionText;

    @NonNull
    public final View dropShadow;

    @NonNull
    public final ConstraintLayout errorOverlay;

    @NonNull
    public final TextView message;

    @NonNull
    public final LinearLayout messageHolder;

    @NonNull
    public final ImageView resizeIcon;

    @NonNull
    public final View resizeButton;

    /**
     * Boxed and may be null; the Impl unboxes null to false before use.
     */
    @Bindable
    public Boolean mIsMaximized;

    /**
     * May be null; the bound text and click handler then do nothing.
     */
    @Bindable
    public ErrorOverlayViewModel mViewModel;

    public FragmentPlaybackErrorOverlayBinding(Object _bindingComponent, View _root,
        int _localFieldCount, RoundedRectangleLayout actionButton, TextView actionText,
        View dropShadow, ConstraintLayout errorOverlay, TextView message,
        LinearLayout messageHolder, ImageView resizeIcon, View resizeButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.actionText = actionText;
        this.dropShadow = dropShadow;
        this.errorOverlay = errorOverlay;
        this.message = message;
        this.messageHolder = messageHolder;
        this.resizeIcon = resizeIcon;
        this.resizeButton = resizeButton;
    }

    /**
     * Implementations must set the dirty bit and request a rebind, not just store the field.
     */
    public abstract void setIsMaximized(@Nullable Boolean isMaximized);

    @Nullable
    public Boolean getIsMaximized() {
        return mIsMaximized;
    }

    public abstract void setViewModel(@Nullable ErrorOverlayViewModel viewModel);

    @Nullable
    public ErrorOverlayViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentPlaybackErrorOverlayBinding inflate(@NonNull LayoutInflater inflater) {
        return FragmentPlaybackErrorOverlayBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentPlaybackErrorOverlayBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return FragmentPlaybackErrorOverlayBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentPlaybackErrorOverlayBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // All inflate and bind paths target layout J3.
        return ViewDataBinding.<FragmentPlaybackErrorOverlayBinding>inflateInternal(inflater, com.naver.vapp.R.layout.J3, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static FragmentPlaybackErrorOverlayBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<FragmentPlaybackErrorOverlayBinding>inflateInternal(inflater, com.naver.vapp.R.layout.J3, null, false, component);
    }

    public static FragmentPlaybackErrorOverlayBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentPlaybackErrorOverlayBinding bind(@NonNull View view,
            @Nullable Object component) {
        return (FragmentPlaybackErrorOverlayBinding)bind(component, view, com.naver.vapp.R.layout.J3);
    }
}
