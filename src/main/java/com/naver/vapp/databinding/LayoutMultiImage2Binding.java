package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;
import com.naver.vapp.base.widget.MultiImageView;
import com.naver.vapp.base.widget.RatioImageView;

/**
 * Binding for the multi-image layout of up to three images with an overlay and a "more" count
 * label, driven by a MultiImageView.ViewModel.
 */
public abstract class LayoutMultiImage2Binding extends ViewDataBinding {
    @NonNull
    public final RatioImageView imageOne;
    /**
     * A plain View layered over an image, typed View so the layout may use any widget for it.
     */
    @NonNull
    public final View imageOverlay;
    @NonNull
    public final ImageView imageThree;
    @NonNull
    public final RatioImageView imageTwo;
    @NonNull
    public final Space spaceOne;
    @NonNull
    public final Space spaceTwo;
    @NonNull
    public final TextView textImageMore;
    @Nullable
    @Bindable
    public MultiImageView.ViewModel viewModel;

    @Nullable
    public MultiImageView.ViewModel getViewModel() {
        return this.viewModel;
    }

    /**
     * The implementation is expected to store the model and request a rebind; passing null is
     * allowed.
     */
    public abstract void setViewModel(@Nullable MultiImageView.ViewModel viewModel);

    public LayoutMultiImage2Binding(Object _bindingComponent, View _root, int _localFieldCount, RatioImageView imageOne, View imageOverlay, ImageView imageThree, RatioImageView imageTwo, Space spaceOne, Space spaceTwo, TextView textImageMore) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageOne = imageOne;
        this.imageOverlay = imageOverlay;
        this.imageThree = imageThree;
        this.imageTwo = imageTwo;
        this.spaceOne = spaceOne;
        this.spaceTwo = spaceTwo;
        this.textImageMore = textImageMore;
    }

    @Deprecated
    @NonNull
    public static LayoutMultiImage2Binding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        // Inflates without a parent; attach it before layout params matter.
        return (LayoutMultiImage2Binding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.G9, null, false, obj);
    }

    @NonNull
    public static LayoutMultiImage2Binding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutMultiImage2Binding bind(@NonNull View view, @Nullable Object obj) {
        // Fails the binding lookup unless the view was inflated from this layout.
        return (LayoutMultiImage2Binding) bind(obj, view, R.layout.G9);
    }

    public static LayoutMultiImage2Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutMultiImage2Binding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        // The parent must be non-null when the attach flag is true.
        return (LayoutMultiImage2Binding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.G9, viewGroup, z, obj);
    }

    @NonNull
    public static LayoutMultiImage2Binding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }
}
