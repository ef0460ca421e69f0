package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import tv.vlive.model.LanguageFilter;
import tv.vlive.ui.home.overlay.LanguageFilterOverlayFragment;

/**
 * Binding for view_overlay_country_off: a title view bound to an overlay fragment and a
 * LanguageFilter.
 */
public abstract class ViewOverlayCountryOffBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final TextView titleView;

  /**
   * Bindable fields are set only through the abstract setters, so the Impl can mark them dirty.
   */
  @Bindable
  protected LanguageFilterOverlayFragment mOverlayFragment;

  @Bindable
  protected LanguageFilter mLanguage;

  protected ViewOverlayCountryOffBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
  }

  /**
   * The Impl decides whether setting this triggers a rebind.
   */
  public abstract void setOverlayFragment(
      @Nullable LanguageFilterOverlayFragment overlayFragment);

  @Nullable
  public LanguageFilterOverlayFragment getOverlayFragment() {
    return mOverlayFragment;
  }

  public abstract void setLanguage(@Nullable LanguageFilter language);

  @Nullable
  public LanguageFilter getLanguage() {
    return mLanguage;
  }

  @NonNull
  public static ViewOverlayCountryOffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewOverlayCountryOffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return androidx.databinding.ViewDataBinding.<ViewOverlayCountryOffBinding>inflateInternal(inflater, com.naver.vapp.R.layout.view_overlay_country_off, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ViewOverlayCountryOffBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewOverlayCountryOffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates detached from any parent.
    return androidx.databinding.ViewDataBinding.<ViewOverlayCountryOffBinding>inflateInternal(inflater, com.naver.vapp.R.layout.view_overlay_country_off, null, false, bindingComponent);
  }

  public static ViewOverlayCountryOffBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewOverlayCountryOffBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast fails if the view is not from view_overlay_country_off.
    return (ViewOverlayCountryOffBinding)bind(bindingComponent, view, com.naver.vapp.R.layout.view_overlay_country_off);
  }
}
