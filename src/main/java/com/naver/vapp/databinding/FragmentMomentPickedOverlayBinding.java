package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;
import com.naver.vapp.base.widget.NoTouchView;
import com.naver.vapp.ui.moment.viewmodel.MomentPickedViewModel;

/**
 * Holds one non-null reference per id'd view of layout a3 plus the bindable view model.
 */
public abstract class FragmentMomentPickedOverlayBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout closeButton;
    @NonNull
    public final ImageView imageView3;
    @NonNull
    public final ImageView loadingView;
    @NonNull
    public final ConstraintLayout momentRecordUiLayer;
    @NonNull
    public final ConstraintLayout momentVideoOverlay;
    @NonNull
    public final NoTouchView noTouchView;
    @NonNull
    public final ImageView pick;
    @NonNull
    public final ImageView pickProgress;
    @NonNull
    public final TextView pickText;
    @NonNull
    public final FrameLayout playbackSeekLayer;
    @NonNull
    public final FrameLayout previewMomentOverlay;
    @NonNull
    public final ProgressBar progress;
    @NonNull
    public final TextView recordedTime;
    @NonNull
    public final ImageView stopButton;
    @NonNull
    public final ConstraintLayout stopPickLayout;
    @NonNull
    public final TextView stopText;
    @NonNull
    public final FrameLayout tutorialMomentOverlay;
    /**
     * Written only through setViewModel in the subclass so dirty flags and rebinds follow.
     */
    @Bindable
    public MomentPickedViewModel mViewModel;

    /**
     * The int is how many observable fields the subclass watches; the views follow in field order.
     */
    public FragmentMomentPickedOverlayBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout closeButton, ImageView imageView3, ImageView loadingView
        , ConstraintLayout momentRecordUiLayer, ConstraintLayout momentVideoOverlay, NoTouchView noTouchView
        , ImageView pick, ImageView pickProgress, TextView pickText
        , FrameLayout playbackSeekLayer, FrameLayout previewMomentOverlay
        , ProgressBar progress, TextView recordedTime, ImageView stopButton
        , ConstraintLayout stopPickLayout, TextView stopText, FrameLayout tutorialMomentOverlay
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeButton = closeButton;
        this.imageView3 = imageView3;
        this.loadingView = loadingView;
        this.momentRecordUiLayer = momentRecordUiLayer;
        this.momentVideoOverlay = momentVideoOverlay;
        this.noTouchView = noTouchView;
        this.pick = pick;
        this.pickProgress = pickProgress;
        this.pickText = pickText;
        this.playbackSeekLayer = playbackSeekLayer;
        this.previewMomentOverlay = previewMomentOverlay;
        this.progress = progress;
        this.recordedTime = recordedTime;
        this.stopButton = stopButton;
        this.stopPickLayout = stopPickLayout;
        this.stopText = stopText;
        this.tutorialMomentOverlay = tutorialMomentOverlay;
    }
    /**
     * Implementations must mark the model dirty and request a rebind, not just store it.
     */
    public abstract void setViewModel(@Nullable MomentPickedViewModel viewModel);
    /**
     * Null until a model is set; click handlers then do nothing.
     */
    @Nullable
    public MomentPickedViewModel getViewModel() {
        return mViewModel;
    }
    @NonNull
    public static FragmentMomentPickedOverlayBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default component set globally through DataBindingUtil.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentMomentPickedOverlayBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates without a parent, so layout params from the root are not applied.
        return (FragmentMomentPickedOverlayBinding)ViewDataBinding.inflateInternal(inflater, R.layout.a3, null, false, bindingComponent);
    }
    @NonNull
    public static FragmentMomentPickedOverlayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentMomentPickedOverlayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // With attachToRoot true the view is added to root, and the binding is still returned.
        return (FragmentMomentPickedOverlayBinding)ViewDataBinding.inflateInternal(inflater, R.layout.a3, root, attachToRoot, bindingComponent);
    }
    public static FragmentMomentPickedOverlayBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentMomentPickedOverlayBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The view must be the root of layout a3, or the cast fails.
        return (FragmentMomentPickedOverlayBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.a3);
    }
}
