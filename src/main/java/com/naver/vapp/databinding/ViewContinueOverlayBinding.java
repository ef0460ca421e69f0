package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;
import com.naver.vapp.base.widget.AlphaPressedFrameLayout;
import com.naver.vapp.ui.widget.AlphaPressedTextView;
import com.naver.vapp.ui.playback.viewmodel.ContinueOverlayViewModel;

/**
 * Data-binding base for the continue-playing overlay, holding its views and the bound view model.
 */
public abstract class ViewContinueOverlayBinding extends ViewDataBinding {
    @NonNull
    public final AlphaPressedTextView cancelButton;
    @NonNull
    public final TextView channelName;
    @NonNull
    public final View dim;
    @NonNull
    public final AlphaPressedFrameLayout playButton;
    @NonNull
    public final ProgressBar progress;
    @NonNull
    public final ImageView thumbnail;
    @NonNull
    public final TextView title;
    @NonNull
    public final TextView videoName;
    @Bindable
    public ContinueOverlayViewModel viewModel;

    /**
     * Fields are stored exactly as passed; the subclass maps binding slots to them.
     */
    public ViewContinueOverlayBinding(Object _bindingComponent, View _root, int _localFieldCount, AlphaPressedTextView cancelButton, TextView channelName, View dim, AlphaPressedFrameLayout playButton, ProgressBar progress, ImageView thumbnail, TextView title, TextView videoName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cancelButton = cancelButton;
        this.channelName = channelName;
        this.dim = dim;
        this.playButton = playButton;
        this.progress = progress;
        this.thumbnail = thumbnail;
        this.title = title;
        this.videoName = videoName;
    }

    public static ViewContinueOverlayBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewContinueOverlayBinding bind(@NonNull View view, @Nullable Object component) {
        // Cast fails unless the view was inflated from this overlay layout.
        return (ViewContinueOverlayBinding) ViewDataBinding.bind(component, view, R.layout.Ye);
    }

    @NonNull
    public static ViewContinueOverlayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewContinueOverlayBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return inflate(inflater, null, false, component);
    }

    @NonNull
    public static ViewContinueOverlayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewContinueOverlayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ViewContinueOverlayBinding) ViewDataBinding.inflateInternal(inflater, R.layout.Ye, root, attachToRoot, component);
    }

    @Nullable
    public ContinueOverlayViewModel getViewModel() {
        return viewModel;
    }

    /**
     * Implementations mark the view model dirty and request a rebind rather than updating views at
     * once.
     */
    public abstract void setViewModel(@Nullable ContinueOverlayViewModel viewModel);
}
