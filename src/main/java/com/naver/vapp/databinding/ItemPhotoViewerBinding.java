package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;
import com.naver.vapp.base.widget.vfan.ScalableImageView;

/**
 * Binding for R.layout.H7. It has eight view fields and no bindable variables.
 */
public abstract class ItemPhotoViewerBinding extends ViewDataBinding {

    @NonNull
    public final ImageView downloadButton;

    @NonNull
    public final ScalableImageView scalableImage;

    @NonNull
    public final ImageView gifView;

    @NonNull
    public final ConstraintLayout imageInfoLayout;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextView authorText;

    @NonNull
    public final TextView dateText;

    @NonNull
    public final TextView removedImageText;

    /**
     * The views are stored as final fields in the same order the subclass passes them from its
     * mapped bindings array.
     */
    public ItemPhotoViewerBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView downloadButton, ScalableImageView scalableImage, ImageView gifView, ConstraintLayout imageInfoLayout, ProgressBar progressBar, TextView authorText, TextView dateText, TextView removedImageText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.downloadButton = downloadButton;
        this.scalableImage = scalableImage;
        this.gifView = gifView;
        this.imageInfoLayout = imageInfoLayout;
        this.progressBar = progressBar;
        this.authorText = authorText;
        this.dateText = dateText;
        this.removedImageText = removedImageText;
    }

    /**
     * Binds a view already inflated from R.layout.H7, using the default binding component.
     */
    public static ItemPhotoViewerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemPhotoViewerBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemPhotoViewerBinding)bind(component, view, R.layout.H7);
    }

    /**
     * Inflates detached and without a parent, using the default component.
     */
    @NonNull
    public static ItemPhotoViewerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * When attachToRoot is false, root only supplies layout params for the inflated view.
     */
    @NonNull
    public static ItemPhotoViewerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Overload with an explicit component. All the other inflate overloads finish here or in the
     * overload after it.
     */
    @Deprecated
    @NonNull
    public static ItemPhotoViewerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemPhotoViewerBinding>inflateInternal(inflater, R.layout.H7, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ItemPhotoViewerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ItemPhotoViewerBinding>inflateInternal(inflater, R.layout.H7, null, false, component);
    }
}
