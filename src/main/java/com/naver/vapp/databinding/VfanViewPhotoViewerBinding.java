package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.naver.vapp.R;
import com.naver.vapp.base.widget.vfan.ScalableImageView;

/**
 * Data-binding base for the photo viewer; holds static image, GIF, progress and error views with
 * no bound variables.
 */
public abstract class VfanViewPhotoViewerBinding extends ViewDataBinding {
    @NonNull
    public final TextView errorTv;

    @NonNull
    public final ScalableImageView gifImageView;

    @NonNull
    public final SubsamplingScaleImageView imageView;

    @NonNull
    public final ImageView gifView;

    @NonNull
    public final ProgressBar progress;

    @NonNull
    public final TextView removedImageText;

    /**
     * Parameter names follow layout ids: errorTv becomes errorText, gifImageView becomes gifImage,
     * ivGif becomes gifView and tvRemovedImage becomes removedImageText.
     */
    public VfanViewPhotoViewerBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView errorTv, ScalableImageView gifImageView,
            SubsamplingScaleImageView imageView, ImageView ivGif, ProgressBar progress,
            TextView tvRemovedImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.errorTv = errorTv;
        this.gifImageView = gifImageView;
        this.imageView = imageView;
        this.gifView = ivGif;
        this.progress = progress;
        this.removedImageText = tvRemovedImage;
    }

    @NonNull
    public static VfanViewPhotoViewerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Deprecated overload that takes an explicit binding component; the other overloads route here
     * with the default one.
     */
    @NonNull
    @Deprecated
    public static VfanViewPhotoViewerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<VfanViewPhotoViewerBinding>inflateInternal(inflater, R.layout.vfan_view_photo_viewer, root, attachToRoot, component);
    }

    @NonNull
    public static VfanViewPhotoViewerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static VfanViewPhotoViewerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<VfanViewPhotoViewerBinding>inflateInternal(inflater, R.layout.vfan_view_photo_viewer, null, false, component);
    }

    /**
     * The view must be the root of vfan_view_photo_viewer, or the cast of the looked-up binding
     * fails.
     */
    public static VfanViewPhotoViewerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static VfanViewPhotoViewerBinding bind(@NonNull View view, @Nullable Object component) {
        return (VfanViewPhotoViewerBinding)bind(component, view, R.layout.vfan_view_photo_viewer);
    }
}
