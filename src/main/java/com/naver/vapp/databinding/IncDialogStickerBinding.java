package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;
import com.naver.vapp.base.widget.StickerImageView;

/**
 * Data-binding base for the sticker dialog, which exposes a single StickerImageView.
 */
public abstract class IncDialogStickerBinding extends ViewDataBinding {
    @NonNull
    public final StickerImageView sticker;

    public IncDialogStickerBinding(Object _bindingComponent, View _root, int _localFieldCount,
            StickerImageView sticker) {
        super(_bindingComponent, _root, _localFieldCount);
        this.sticker = sticker;
    }

    @NonNull
    public static IncDialogStickerBinding inflate(@NonNull LayoutInflater inflater) {
        // This overload uses the default component and leaves the view unattached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static IncDialogStickerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static IncDialogStickerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Passing a null root together with a true attachToRoot leaves nothing to attach to.
        return ViewDataBinding.<IncDialogStickerBinding>inflateInternal(inflater, R.layout.S4, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static IncDialogStickerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<IncDialogStickerBinding>inflateInternal(inflater, R.layout.S4, null, false, component);
    }

    public static IncDialogStickerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static IncDialogStickerBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must come from the layout used here, or the cast to this type can fail.
        return (IncDialogStickerBinding)bind(component, view, R.layout.S4);
    }
}
