package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;
import com.naver.vapp.base.widget.HighlightedImageView;

/**
 * Data binding base for a board photo item that exposes a single HighlightedImageView and no
 * variables.
 */
public abstract class ItemBoardPhotoBinding extends ViewDataBinding {

    @NonNull
    public final HighlightedImageView highlightedImage;


    public ItemBoardPhotoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , HighlightedImageView imgHighlighted
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        // The constructor parameter named imgHighlighted is stored as highlightedImage.
        this.highlightedImage = imgHighlighted;
    }



    @NonNull
    public static ItemBoardPhotoBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the app-wide default component; the deprecated overloads let callers pass one
        // explicitly.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemBoardPhotoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object _bindingComponent) {
        // Inflates unattached to any parent, so the caller must add the root itself.
        return (ItemBoardPhotoBinding) ViewDataBinding.inflateInternal(inflater, R.layout.I5, null, false, _bindingComponent);
    }

    @NonNull
    public static ItemBoardPhotoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemBoardPhotoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
        return (ItemBoardPhotoBinding) ViewDataBinding.inflateInternal(inflater, R.layout.I5, root, attachToRoot, _bindingComponent);
    }

    public static ItemBoardPhotoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemBoardPhotoBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
        // Binds an already inflated view, which must come from the I5 layout.
        return (ItemBoardPhotoBinding) ViewDataBinding.bind(_bindingComponent, view, R.layout.I5);
    }
}
