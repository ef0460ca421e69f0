package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;
import com.naver.vapp.base.widget.RatioImageView;
import com.naver.vapp.ui.globaltab.more.store.vliveplus.ProductFragment;
import com.naver.vapp.ui.globaltab.more.store.vliveplus.uke.ProductInfoUkeBinder;

/**
 * Holds the product thumbnail, discount, end-of-sale and download progress views, fed by the
 * fragment and the info binder.
 */
public abstract class ViewProductProductInfoBinding extends ViewDataBinding {
    @NonNull
    public final TextView discountTextView;
    @NonNull
    public final ImageView downloadImageView;
    @NonNull
    public final LinearLayout downloadProgressLayout;
    @NonNull
    public final TextView progressTextView;
    @NonNull
    public final RatioImageView thumbImageView;
    @NonNull
    public final TextView endOfSaleTextView;

    @Bindable
    public ProductFragment mFragment;
    @Bindable
    public ProductInfoUkeBinder mBinder;

    /**
     * The last parameter is stored as endOfSaleTextView; arguments must follow this exact order or
     * the views get swapped.
     */
    public ViewProductProductInfoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView discountTextView
        , ImageView downloadImageView
        , LinearLayout downloadProgressLayout
        , TextView progressTextView
        , RatioImageView thumbImageView
        , TextView tvEndOfSale
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.discountTextView = discountTextView;
        this.downloadImageView = downloadImageView;
        this.downloadProgressLayout = downloadProgressLayout;
        this.progressTextView = progressTextView;
        this.thumbImageView = thumbImageView;
        this.endOfSaleTextView = tvEndOfSale;
    }

    /**
     * Implementations mark the fragment dirty and request a rebind.
     */
    public abstract void setFragment(@Nullable ProductFragment Fragment);

    @Nullable
    public ProductFragment getFragment() {
        return mFragment;
    }

    /**
     * Implementations mark the binder dirty and request a rebind so every derived view value is
     * recomputed.
     */
    public abstract void setBinder(@Nullable ProductInfoUkeBinder Binder);

    @Nullable
    public ProductInfoUkeBinder getBinder() {
        return mBinder;
    }

    @Deprecated
    @NonNull
    public static ViewProductProductInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToParent, @Nullable Object component) {
        // Inflates layout Hh; the cast only succeeds when that layout has a matching generated
        // binding.
        return (ViewProductProductInfoBinding) ViewDataBinding.inflateInternal(inflater, R.layout.Hh, root,
                attachToParent, component);
    }

    @Deprecated
    @NonNull
    public static ViewProductProductInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // A null parent means root layout params from the XML are not applied.
        return (ViewProductProductInfoBinding) ViewDataBinding.inflateInternal(inflater, R.layout.Hh, null, false,
                component);
    }

    @NonNull
    public static ViewProductProductInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToParent) {
        // Delegates with the default component so globally registered adapters apply.
        return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewProductProductInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ViewProductProductInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewProductProductInfoBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The view must come from layout Hh for the bind to match this class.
        return (ViewProductProductInfoBinding) ViewDataBinding.bind(component, view, R.layout.Hh);
    }
}
