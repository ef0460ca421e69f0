package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;
import com.naver.vapp.model.channelhome.RecommendedMembershipProduct;

/**
 * Data-binding base for the product banner layout; the view fields are fixed at construction and
 * only the product variable changes afterwards.
 */
public abstract class ItemChannelhomeProductBannerBinding extends ViewDataBinding {
    @NonNull
    public final ImageView arrowImage;
    @NonNull
    public final View backgroundColorView;
    @NonNull
    public final ImageView coverImage;
    @NonNull
    public final TextView descText;
    @NonNull
    public final CardView rootLayout;
    @NonNull
    public final TextView titleText;
    /**
     * Bound variable; changing it through setProduct rather than by direct assignment is what
     * marks the binding dirty and schedules a rebind.
     */
    @Bindable
    public RecommendedMembershipProduct product;

    /**
     * The constructor parameters keep the order of the subclass call, so a reorder here must be
     * matched there or the views land in the wrong fields.
     */
    public ItemChannelhomeProductBannerBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView arrowIv,
            View backgroundColorView, ImageView coverIv, TextView descTv, CardView rootLayout, TextView titleTv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.arrowImage = arrowIv;
        this.backgroundColorView = backgroundColorView;
        this.coverImage = coverIv;
        this.descText = descTv;
        this.rootLayout = rootLayout;
        this.titleText = titleTv;
    }

    @NonNull
    @Deprecated
    public static ItemChannelhomeProductBannerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.Q6, null, false, component);
    }

    /**
     * Binds a view that was already inflated from this layout, using the default binding
     * component.
     */
    public static ItemChannelhomeProductBannerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemChannelhomeProductBannerBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemChannelhomeProductBannerBinding) bind(component, view, R.layout.Q6);
    }

    @NonNull
    public static ItemChannelhomeProductBannerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemChannelhomeProductBannerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemChannelhomeProductBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.Q6, root, attachToRoot, component);
    }

    @Nullable
    public RecommendedMembershipProduct getProduct() {
        return this.product;
    }

    /**
     * Implementations must flag the product dirty and request a rebind, or the views keep showing
     * the old product.
     */
    public abstract void setProduct(@Nullable RecommendedMembershipProduct option);
}
