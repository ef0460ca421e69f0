package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;

/**
 * Data-binding base for the video thumbnail dialog, which exposes a single ImageView.
 */
public abstract class IncDialogVideoThumbnailBinding extends ViewDataBinding {
    @NonNull
    public final ImageView image;

    public IncDialogVideoThumbnailBinding(Object _bindingComponent, View _root,
            int _localFieldCount, ImageView image) {
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
    }

    @NonNull
    public static IncDialogVideoThumbnailBinding inflate(@NonNull LayoutInflater inflater) {
        // This overload uses the default component and leaves the view unattached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static IncDialogVideoThumbnailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static IncDialogVideoThumbnailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Passing a null root together with a true attachToRoot leaves nothing to attach to.
        return ViewDataBinding.<IncDialogVideoThumbnailBinding>inflateInternal(inflater, R.layout.T4, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static IncDialogVideoThumbnailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<IncDialogVideoThumbnailBinding>inflateInternal(inflater, R.layout.T4, null, false, component);
    }

    public static IncDialogVideoThumbnailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static IncDialogVideoThumbnailBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The view must come from the layout used here, or the cast to this type can fail.
        return (IncDialogVideoThumbnailBinding)bind(component, view, R.layout.T4);
    }
}
