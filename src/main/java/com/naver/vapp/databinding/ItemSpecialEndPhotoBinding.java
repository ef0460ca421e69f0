package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;
import com.naver.vapp.base.widget.vfan.UrlImageView;
import com.naver.vapp.ui.channeltab.my.specialmessage.end.items.SpecialMessagePhotoViewModel;

/**
 * Abstract binding for the photo item layout; the Impl subclass supplies setViewModel and the
 * rebind logic.
 */
public abstract class ItemSpecialEndPhotoBinding extends ViewDataBinding {
    @NonNull
    public final UrlImageView image;

    @Bindable
    public SpecialMessagePhotoViewModel mViewModel;

    public ItemSpecialEndPhotoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , UrlImageView image
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        // Layout view with no id of its own, reached by its tag position in the bindings array.
        this.image = image;
    }
    public abstract void setViewModel(@Nullable SpecialMessagePhotoViewModel viewModel);

    @Nullable
    public SpecialMessagePhotoViewModel getViewModel() {
        return mViewModel;
    }

    @Deprecated
    @NonNull
    public static ItemSpecialEndPhotoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent and never attaches, so layout params from a parent are not
        // applied.
        return ViewDataBinding.<ItemSpecialEndPhotoBinding>inflateInternal(inflater, R.layout.D8, null, false, component);
    }

    @Deprecated
    public static ItemSpecialEndPhotoBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from this same layout; a view from another layout
        // yields the wrong binding.
        return (ItemSpecialEndPhotoBinding)bind(component, view, R.layout.D8);
    }

    @NonNull
    public static ItemSpecialEndPhotoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemSpecialEndPhotoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemSpecialEndPhotoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemSpecialEndPhotoBinding>inflateInternal(inflater, R.layout.D8, root, attachToRoot, component);
    }
    /**
     * Uses the app-wide default binding component.
     */
    public static ItemSpecialEndPhotoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
}
