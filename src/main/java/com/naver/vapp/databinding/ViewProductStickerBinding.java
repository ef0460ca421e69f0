package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;
import com.naver.vapp.ui.globaltab.more.store.vliveplus.uke.ProductStickerUkeBinder;

/**
 * Base binding for view_product_sticker. It exposes the views that have ids or expressions, plus
 * the bindable viewModel. A subclass supplies setViewModel.
 */
public abstract class ViewProductStickerBinding extends ViewDataBinding {

    @NonNull
    public final TextView nameText;
    @NonNull
    public final ImageView profileImage;
    @NonNull
    public final FrameLayout profileLayout;
    @Bindable
    public ProductStickerUkeBinder viewModel;

    /**
     * The subclass passes the views from its mapped bindings array. The local field count is
     * passed through unchanged.
     */
    public ViewProductStickerBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView nameTextView, ImageView profileImageView, FrameLayout profileLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.nameText = nameTextView;
        this.profileImage = profileImageView;
        this.profileLayout = profileLayout;
    }

    /**
     * Implementations store the value and schedule a rebind.
     */
    public abstract void setViewModel(@Nullable ProductStickerUkeBinder binder);

    @Nullable
    public ProductStickerUkeBinder getViewModel() {
        return viewModel;
    }

    @NonNull
    public static ViewProductStickerBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root
            , final boolean attachToRoot) {
        // Uses the app-wide default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewProductStickerBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewProductStickerBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root
            , final boolean attachToRoot, @Nullable final Object bindingComponent) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.view_product_sticker, root, attachToRoot, bindingComponent)
                ;
    }

    @Deprecated
    @NonNull
    public static ViewProductStickerBinding inflate(@NonNull final LayoutInflater inflater
            , @Nullable final Object bindingComponent) {
        // With no parent, the layout_ attributes on the inflated root are not applied and the view
        // is not attached.
        return ViewDataBinding.inflateInternal(inflater, R.layout.view_product_sticker, null, false, bindingComponent);
    }

    @Deprecated
    public static ViewProductStickerBinding bind(@NonNull final View view
            , @Nullable final Object bindingComponent) {
        return (ViewProductStickerBinding) bind(bindingComponent, view, R.layout.view_product_sticker);
    }

    public static ViewProductStickerBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

}
