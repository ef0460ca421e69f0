package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.gfpsdk.GfpAdChoicesView;
import com.naver.gfpsdk.GfpMediaView;
import com.naver.gfpsdk.GfpNativeAdView;
import com.naver.vapp.R;
import com.naver.vapp.ui.gfp.NativeAdDisplay;

/**
 * Binding for the layout global_ad_gfp_native_ad_view; the view fields are fixed at construction
 * and only nativeAdDisplay can change afterwards.
 */
public abstract class GlobalAdGfpNativeAdViewBinding extends ViewDataBinding {
  @NonNull
  public final TextView adAdvertiser;

  @NonNull
  public final ImageView adAppIcon;

  @NonNull
  public final TextView adBody;

  @NonNull
  public final Button adCallToAction;

  @NonNull
  public final GfpAdChoicesView adChoicesView;

  @NonNull
  public final TextView adHeadline;

  @NonNull
  public final GfpMediaView adMedia;

  @NonNull
  public final TextView adSocialContext;

  @NonNull
  public final FrameLayout assetsContainer;

  @NonNull
  public final GfpNativeAdView nativeAdView;

  /**
   * Bindable variable; the subclass setter stores it but schedules no rebind, so changing it alone
   * leaves the views as they are.
   */
  @Bindable
  public NativeAdDisplay nativeAdDisplay;

  public GlobalAdGfpNativeAdViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView adAdvertiser, ImageView adAppIcon, TextView adBody, Button adCallToAction,
      GfpAdChoicesView adChoicesView, TextView adHeadline, GfpMediaView adMedia,
      TextView adSocialContext, FrameLayout assetsContainer, GfpNativeAdView nativeAdView) {
    // The superclass must be set up before the view fields are assigned, since Java requires the
    // super call first.
    super(_bindingComponent, _root, _localFieldCount);
    this.adAdvertiser = adAdvertiser;
    this.adAppIcon = adAppIcon;
    this.adBody = adBody;
    this.adCallToAction = adCallToAction;
    this.adChoicesView = adChoicesView;
    this.adHeadline = adHeadline;
    this.adMedia = adMedia;
    this.adSocialContext = adSocialContext;
    this.assetsContainer = assetsContainer;
    this.nativeAdView = nativeAdView;
  }

  @Deprecated
  @NonNull
  public static GlobalAdGfpNativeAdViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates global_ad_gfp_native_ad_view with the given component; any attachment to root is
    // handled by the data binding library.
    return ViewDataBinding.<GlobalAdGfpNativeAdViewBinding>inflateInternal(inflater, R.layout.global_ad_gfp_native_ad_view, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static GlobalAdGfpNativeAdViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<GlobalAdGfpNativeAdViewBinding>inflateInternal(inflater, R.layout.global_ad_gfp_native_ad_view, null, false, component);
  }

  public static GlobalAdGfpNativeAdViewBinding bind(@NonNull View view) {
    // Uses the default component so that callers without a custom DataBindingComponent get the
    // same adapters as inflate.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GlobalAdGfpNativeAdViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast fails if the view was not inflated from global_ad_gfp_native_ad_view.
    return (GlobalAdGfpNativeAdViewBinding)bind(component, view, R.layout.global_ad_gfp_native_ad_view);
  }

  @NonNull
  public static GlobalAdGfpNativeAdViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static GlobalAdGfpNativeAdViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Implemented in the generated subclass; the getter below only returns the stored field.
   */
  public abstract void setNativeAdDisplay(@Nullable NativeAdDisplay nativeAdDisplay);

  @Nullable
  public NativeAdDisplay getNativeAdDisplay() {
    return nativeAdDisplay;
  }
}
