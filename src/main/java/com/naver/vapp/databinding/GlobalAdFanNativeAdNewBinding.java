/*
 * Abstract base binding that exposes nine views of the layout as public final fields, plus a
 * NativeAdDisplay variable. Two of the field types, NativeAdLayout and MediaView, come from the
 * com.facebook.ads library. A subclass fills the fields once through the protected constructor and
 * implements setNativeAdDisplay. getNativeAdDisplay returns whatever that setter last stored. The
 * static inflate and bind overloads route to ViewDataBinding with
 * R.layout.global_ad_fan_native_ad_new; those lacking a component argument use
 * DataBindingUtil.getDefaultComponent().
 */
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
 * Views and variables of layout global_ad_fan_native_ad_new, bound by GlobalAdFanNativeAdNewBindingImpl.
 */
public abstract class GlobalAdFanNativeAdNewBinding extends ViewDataBinding {
  /**
   * The fields are final and set only in the constructor, so a holder of the binding can keep
   * these view references for as long as the binding lives.
   */
  @NonNull
  public final android.widget.LinearLayout ad_choices_container;

  @NonNull
  public final android.widget.LinearLayout ad_unit;

  /**
   * Its type comes from the com.facebook.ads library, so compiling this class needs that library
   * on the classpath.
   */
  @NonNull
  public final com.facebook.ads.NativeAdLayout fan_native_ad;

  @NonNull
  public final android.widget.TextView native_ad_body;

  @NonNull
  public final android.widget.Button native_ad_call_to_action;

  /**
   * The icon and the media view share the MediaView type; only their position in the constructor
   * decides which view each field gets.
   */
  @NonNull
  public final com.facebook.ads.MediaView native_ad_icon;

  @NonNull
  public final com.facebook.ads.MediaView native_ad_media;

  @NonNull
  public final android.widget.TextView native_ad_social_context;

  @NonNull
  public final android.widget.TextView native_ad_title;

  @Bindable
  protected com.naver.vapp.ui.gfp.NativeAdDisplay mNativeAdDisplay;

  /**
   * Arguments are assigned in declaration order. Several views share a type (three TextViews, two
   * MediaViews, two LinearLayouts), so a caller that swaps two of them compiles but wires the
   * wrong views.
   */
  protected GlobalAdFanNativeAdNewBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.LinearLayout ad_choices_container, android.widget.LinearLayout ad_unit, com.facebook.ads.NativeAdLayout fan_native_ad, android.widget.TextView native_ad_body, android.widget.Button native_ad_call_to_action, com.facebook.ads.MediaView native_ad_icon, com.facebook.ads.MediaView native_ad_media, android.widget.TextView native_ad_social_context, android.widget.TextView native_ad_title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ad_choices_container = ad_choices_container;
    this.ad_unit = ad_unit;
    this.fan_native_ad = fan_native_ad;
    this.native_ad_body = native_ad_body;
    this.native_ad_call_to_action = native_ad_call_to_action;
    this.native_ad_icon = native_ad_icon;
    this.native_ad_media = native_ad_media;
    this.native_ad_social_context = native_ad_social_context;
    this.native_ad_title = native_ad_title;
  }

  public abstract void setNativeAdDisplay(@Nullable com.naver.vapp.ui.gfp.NativeAdDisplay nativeAdDisplay);

  @Nullable
  public com.naver.vapp.ui.gfp.NativeAdDisplay getNativeAdDisplay() {
    // Returns null until a value is set, or after null is set.
    return mNativeAdDisplay;
  }

  @NonNull
  public static GlobalAdFanNativeAdNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GlobalAdFanNativeAdNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout into root, attaching only when attachToRoot is true, and returns the
    // binding created for it with component passed through.
    return ViewDataBinding.<GlobalAdFanNativeAdNewBinding>inflateInternal(inflater, R.layout.global_ad_fan_native_ad_new, root, attachToRoot, component);
  }

  @NonNull
  public static GlobalAdFanNativeAdNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GlobalAdFanNativeAdNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent and unattached; the caller must add the root view to a hierarchy.
    return ViewDataBinding.<GlobalAdFanNativeAdNewBinding>inflateInternal(inflater, R.layout.global_ad_fan_native_ad_new, null, false, component);
  }

  public static GlobalAdFanNativeAdNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GlobalAdFanNativeAdNewBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that is already inflated, choosing the binding class by layout id.
    return (GlobalAdFanNativeAdNewBinding) bind(component, view, R.layout.global_ad_fan_native_ad_new);
  }
}
