package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;
import com.naver.vapp.base.widget.vfan.UrlImageView;

/**
 * View holder for the R.layout.V7 ordering row: media image, error and play icons, touch area and
 * fallback layout. No bindable variables.
 */
public abstract class ItemPostOrderingBinding extends ViewDataBinding {
    @NonNull
    public final UrlImageView content;
    @NonNull
    public final ImageView errorImage;
    @NonNull
    public final ImageView playImage;
    @NonNull
    public final ImageView touchArea;
    @NonNull
    public final ConstraintLayout unknownLayout;
    @NonNull
    public final TextView contentText;
    @NonNull
    public final TextView errorText;

    /**
     * The Impl passes the parameters in the order content, error, play, touch, unknown, content
     * text, error text. Its bindings-array indices differ, so keep both in step.
     */
    public ItemPostOrderingBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                      UrlImageView ivContent, ImageView ivError,
                                      ImageView ivPlay, ImageView ivTouchArea,
                                      ConstraintLayout layoutUnknown,
                                      TextView tvContent, TextView tvError) {
        super(_bindingComponent, _root, _localFieldCount);
        this.content = ivContent;
        this.errorImage = ivError;
        this.playImage = ivPlay;
        this.touchArea = ivTouchArea;
        this.unknownLayout = layoutUnknown;
        this.contentText = tvContent;
        this.errorText = tvError;
    }
    @NonNull
    public static ItemPostOrderingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemPostOrderingBinding inflate(@NonNull LayoutInflater inflater
        , @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemPostOrderingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ItemPostOrderingBinding) ViewDataBinding.inflateInternal(inflater, R.layout.V7, root, attachToRoot, bindingComponent);
    }
    @Deprecated
    @NonNull
    public static ItemPostOrderingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (ItemPostOrderingBinding) ViewDataBinding.inflateInternal(inflater, R.layout.V7, null, false, bindingComponent);
    }
    /**
     * The view must come from R.layout.V7 or the cast in the two-argument bind fails.
     */
    public static ItemPostOrderingBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemPostOrderingBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ItemPostOrderingBinding)bind(bindingComponent, view, R.layout.V7);
    }
}
