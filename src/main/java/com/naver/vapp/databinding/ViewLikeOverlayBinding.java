package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.airbnb.lottie.LottieAnimationView;
import com.naver.vapp.R;
import com.naver.vapp.ui.playback.viewmodel.LikeOverlayViewModel;
import com.naver.vapp.ui.playback.widget.StickButton;

/**
 * Binding for the like overlay. It binds no expressions; the two variables are stored only for
 * callers to read back.
 */
public abstract class ViewLikeOverlayBinding extends ViewDataBinding {
    @NonNull
    public final LottieAnimationView button;

    @NonNull
    public final FrameLayout buttonFrame;

    @NonNull
    public final ImageView buttonShadow;

    @NonNull
    public final Space buttonSpace;

    @NonNull
    public final View clickArea;

    @NonNull
    public final LottieAnimationView clickEffect;

    @NonNull
    public final FrameLayout effectFrame;

    @NonNull
    public final StickButton stickButton;

    @NonNull
    public final FrameLayout stickEffectFrame;

    /**
     * It overrides ViewDataBinding's lifecycle owner accessors. See the setter in the
     * implementation for what is actually stored.
     */
    @Bindable
    public LifecycleOwner lifecycleOwner;

    /**
     * Stored only. No view in this layout is driven from it.
     */
    @Bindable
    public LikeOverlayViewModel viewModel;

    public ViewLikeOverlayBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                     LottieAnimationView button, FrameLayout buttonFrame, ImageView buttonShadow,
                                     Space buttonSpace, View clickArea, LottieAnimationView clickEffect,
                                     FrameLayout effectFrame, StickButton stickButton, FrameLayout stickEffectFrame) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
        this.buttonFrame = buttonFrame;
        this.buttonShadow = buttonShadow;
        this.buttonSpace = buttonSpace;
        this.clickArea = clickArea;
        this.clickEffect = clickEffect;
        this.effectFrame = effectFrame;
        this.stickButton = stickButton;
        this.stickEffectFrame = stickEffectFrame;
    }

    @Override
    public abstract void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner);

    @Override
    @Nullable
    public LifecycleOwner getLifecycleOwner() {
        return lifecycleOwner;
    }

    public abstract void setViewModel(@Nullable LikeOverlayViewModel viewModel);

    @Nullable
    public LikeOverlayViewModel getViewModel() {
        return viewModel;
    }

    /**
     * Returns a binding whose layout has several roots, so getRoot gives only the first one.
     */
    @NonNull
    public static ViewLikeOverlayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                 boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewLikeOverlayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewLikeOverlayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                 boolean attachToRoot, @Nullable Object component) {
        // The layout id must match the generated layout.
        return ViewDataBinding.<ViewLikeOverlayBinding>inflateInternal(inflater, R.layout.vg, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ViewLikeOverlayBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ViewLikeOverlayBinding>inflateInternal(inflater, R.layout.vg, null, false, component);
    }

    public static ViewLikeOverlayBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewLikeOverlayBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must belong to that same layout.
        return (ViewLikeOverlayBinding)bind(component, view, R.layout.vg);
    }
}
