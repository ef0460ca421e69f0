package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.naver.vapp.R;
import com.naver.vapp.ui.gfp.NativeAdDisplay;

/**
 * Base binding for R.layout.global_ad_dfp_native_ad, holding the parts of a UnifiedNativeAdView.
 * setNativeAdDisplay is left to the subclass.
 */
public abstract class GlobalAdDfpNativeAdBinding extends ViewDataBinding {
    @NonNull
    public final TextView headlineText;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final TextView bodyText;
    @NonNull
    public final Button callToActionButton;
    @NonNull
    public final TextView advertiserText;
    @NonNull
    public final MediaView mediaView;
    @NonNull
    public final UnifiedNativeAdView nativeAdView;
    /**
     * May be null, and getNativeAdDisplay returns it as is.
     */
    @Bindable
    public NativeAdDisplay nativeAdDisplay;

    /**
     * Arguments are matched by position, not by name, so callers must keep the same order.
     */
    public GlobalAdDfpNativeAdBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                         TextView headlineText, ImageView iconImage, TextView bodyText, Button callToActionButton,
                                         TextView advertiserText, MediaView mediaView, UnifiedNativeAdView nativeAdView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headlineText = headlineText;
        this.iconImage = iconImage;
        this.bodyText = bodyText;
        this.callToActionButton = callToActionButton;
        this.advertiserText = advertiserText;
        this.mediaView = mediaView;
        this.nativeAdView = nativeAdView;
    }

    public abstract void setNativeAdDisplay(@Nullable NativeAdDisplay nativeAdDisplay);

    @Nullable
    public NativeAdDisplay getNativeAdDisplay() {
        return nativeAdDisplay;
    }

    /**
     * Inflates with the default component and no parent, so the result is not attached.
     */
    @NonNull
    public static GlobalAdDfpNativeAdBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static GlobalAdDfpNativeAdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The deprecated overloads accept an explicit component. Both inflate forms end in
     * inflateInternal with this layout id.
     */
    @NonNull
    @Deprecated
    public static GlobalAdDfpNativeAdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.global_ad_dfp_native_ad, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static GlobalAdDfpNativeAdBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.global_ad_dfp_native_ad, null, false, component);
    }

    /**
     * The view must come from global_ad_dfp_native_ad, because bind checks it against that layout
     * id.
     */
    public static GlobalAdDfpNativeAdBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static GlobalAdDfpNativeAdBinding bind(@NonNull View view, @Nullable Object component) {
        return (GlobalAdDfpNativeAdBinding)bind(component, view, R.layout.global_ad_dfp_native_ad);
    }
}
