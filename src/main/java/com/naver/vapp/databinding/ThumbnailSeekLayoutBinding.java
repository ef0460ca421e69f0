package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;
import com.naver.vapp.ui.playback.thumbnailseek.ThumbnailSeekView;
import com.naver.vapp.ui.playback.thumbnailseek.ThumbnailSeekViewModel;

/**
 * Data-binding base for the thumbnail seek layout; the concrete subclass turns viewModel changes
 * into visibility updates on the two views.
 */
public abstract class ThumbnailSeekLayoutBinding extends ViewDataBinding {
    @NonNull
    public final TextView noThumbDurationTextView;
    @NonNull
    public final ThumbnailSeekView thumbnailSeekView;
    /**
     * Writes must go through setViewModel so the binding is marked dirty and rebinds; assigning
     * this field directly does neither.
     */
    @Bindable
    public ThumbnailSeekViewModel viewModel;

    public ThumbnailSeekLayoutBinding(Object bindingComponent, View root, int localFieldCount, TextView noThumbDurationTextView, ThumbnailSeekView thumbnailSeekView) {
        super(bindingComponent, root, localFieldCount);
        this.noThumbDurationTextView = noThumbDurationTextView;
        this.thumbnailSeekView = thumbnailSeekView;
    }

    /**
     * Inflates without a parent and unattached, so layout params from a parent are not applied.
     */
    @Deprecated
    @NonNull
    public static ThumbnailSeekLayoutBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object component) {
        return (ThumbnailSeekLayoutBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.nd, null, false, component);
    }

    /**
     * Uses the default binding component; the view must come from the same layout resource that
     * inflateInternal uses.
     */
    public static ThumbnailSeekLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ThumbnailSeekLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        return (ThumbnailSeekLayoutBinding) ViewDataBinding.bind(component, view, R.layout.nd);
    }

    @NonNull
    public static ThumbnailSeekLayoutBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * When attachToRoot is true the inflated layout is added to viewGroup; with a null viewGroup
     * no parent params apply.
     */
    @NonNull
    public static ThumbnailSeekLayoutBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToRoot) {
        return inflate(layoutInflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ThumbnailSeekLayoutBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToRoot, @Nullable Object component) {
        return (ThumbnailSeekLayoutBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.nd, viewGroup, attachToRoot, component);
    }

    @Nullable
    public ThumbnailSeekViewModel getViewModel() {
        return this.viewModel;
    }

    /**
     * Implementations must store the model, mark it dirty and request a rebind.
     */
    public abstract void setViewModel(@Nullable ThumbnailSeekViewModel thumbnailSeekViewModel);
}
