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

/**
 * Shared base for both multi-image bindings; it holds the seven views and the bound view model.
 */
public abstract class LayoutMultiImageBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imageOne;
    @NonNull
    public final View imageOverlay;
    @NonNull
    public final ImageView imageThree;
    @NonNull
    public final ImageView imageTwo;
    @NonNull
    public final Space spaceOne;
    @NonNull
    public final Space spaceTwo;
    @NonNull
    public final TextView textImageMore;
    @Bindable
    public MultiImageView.ViewModel mViewModel;

    public LayoutMultiImageBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView imageOne
        , View imageOverlay
        , ImageView imageThree
        , ImageView imageTwo
        , Space spaceOne
        , Space spaceTwo
        , TextView textImageMore
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageOne = imageOne;
        this.imageOverlay = imageOverlay;
        this.imageThree = imageThree;
        this.imageTwo = imageTwo;
        this.spaceOne = spaceOne;
        this.spaceTwo = spaceTwo;
        this.textImageMore = textImageMore;
    }
    /**
     * Subclasses store the value and schedule a rebind.
     */
    public abstract void setViewModel(@Nullable MultiImageView.ViewModel viewModel);
    @Nullable
    public MultiImageView.ViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static LayoutMultiImageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutMultiImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The binding is inflated without a parent and never attached; the caller has to add the
        // root itself.
        return (LayoutMultiImageBinding)ViewDataBinding.<LayoutMultiImageBinding>inflateInternal(inflater, R.layout.F9, null, false, component);
    }

    @NonNull
    public static LayoutMultiImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutMultiImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (LayoutMultiImageBinding)ViewDataBinding.<LayoutMultiImageBinding>inflateInternal(inflater, R.layout.F9, root, attachToRoot, component);
    }

    /**
     * Fails if the view was not inflated from this layout.
     */
    public static LayoutMultiImageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutMultiImageBinding bind(@NonNull View view, @Nullable Object component) {
        return (LayoutMultiImageBinding)ViewDataBinding.<LayoutMultiImageBinding>bind(component, view, R.layout.F9);
    }
}
