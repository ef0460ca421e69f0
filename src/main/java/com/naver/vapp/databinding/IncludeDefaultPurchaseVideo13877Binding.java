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

/**
 * Base binding for layout j5, a purchased video cell driven by a product and a view model.
 */
public abstract class IncludeDefaultPurchaseVideo13877Binding extends ViewDataBinding {

    @Nullable
    @Bindable
    public com.naver.vapp.ui.globaltab.more.purchased.model.WrapProduct mProduct;
    @Nullable
    @Bindable
    public com.naver.vapp.ui.globaltab.more.purchased.vliveplus.PurchasesVlivePlusViewModel mViewModel;
    @NonNull
    public final android.widget.FrameLayout comingSoonHolder;
    @NonNull
    public final android.widget.TextView durationTime;
    @NonNull
    public final com.naver.vapp.base.widget.BadgeView liveBadge;
    @NonNull
    public final android.widget.ImageView rentalBadge;
    @NonNull
    public final com.naver.vapp.base.widget.RoundCornerImageView thumbnail;
    @NonNull
    public final com.naver.vapp.base.widget.WatchedProgressView watchedProgress;
    /**
     * Views are handed in by the implementation from its bindings array, each at a fixed index.
     */
    public IncludeDefaultPurchaseVideo13877Binding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.FrameLayout comingSoonHolder
        , android.widget.TextView durationTime
        , com.naver.vapp.base.widget.BadgeView liveBadge
        , android.widget.ImageView rentalBadge
        , com.naver.vapp.base.widget.RoundCornerImageView thumbnail
        , com.naver.vapp.base.widget.WatchedProgressView watchedProgress
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.comingSoonHolder = comingSoonHolder;
        this.durationTime = durationTime;
        this.liveBadge = liveBadge;
        this.rentalBadge = rentalBadge;
        this.thumbnail = thumbnail;
        this.watchedProgress = watchedProgress;
    }

    /**
     * Setting the product rebinds the thumbnail, video seq and every view model derived state.
     */
    public abstract void setProduct(@Nullable com.naver.vapp.ui.globaltab.more.purchased.model.WrapProduct Product);

    @Nullable
    public com.naver.vapp.ui.globaltab.more.purchased.model.WrapProduct getProduct() {
        return mProduct;
    }

    /**
     * The view model decides the badges, duration text and visibility flags for the product.
     */
    public abstract void setViewModel(@Nullable com.naver.vapp.ui.globaltab.more.purchased.vliveplus.PurchasesVlivePlusViewModel ViewModel);

    @Nullable
    public com.naver.vapp.ui.globaltab.more.purchased.vliveplus.PurchasesVlivePlusViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static IncludeDefaultPurchaseVideo13877Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static IncludeDefaultPurchaseVideo13877Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static IncludeDefaultPurchaseVideo13877Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflated without a parent, so parent layout params are not applied.
        return (IncludeDefaultPurchaseVideo13877Binding) inflateInternal(inflater, R.layout.j5, null, false, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static IncludeDefaultPurchaseVideo13877Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (IncludeDefaultPurchaseVideo13877Binding) inflateInternal(inflater, R.layout.j5, root, attachToRoot, bindingComponent);
    }

    public static IncludeDefaultPurchaseVideo13877Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static IncludeDefaultPurchaseVideo13877Binding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast holds only for views inflated from j5.
        return (IncludeDefaultPurchaseVideo13877Binding) ViewDataBinding.bind(bindingComponent, view, R.layout.j5);
    }
}
