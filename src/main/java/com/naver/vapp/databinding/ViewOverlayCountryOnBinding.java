package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;

import tv.vlive.model.LanguageFilter;
import tv.vlive.ui.home.overlay.LanguageFilterOverlayFragment;

/**
 * Base binding for the selected-language row, with a check image and a label; both views are
 * non-null once bound.
 */
public abstract class ViewOverlayCountryOnBinding extends ViewDataBinding {
  @NonNull
  public final ImageView checkImageView;

  @NonNull
  public final TextView label;

  @Bindable
  protected LanguageFilterOverlayFragment fragment;

  @Bindable
  protected LanguageFilter language;

  protected ViewOverlayCountryOnBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView checkImageView, TextView label) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkImageView = checkImageView;
    this.label = label;
  }

  /**
   * Implementations store the fragment and schedule a rebind of the theme colors.
   */
  public abstract void setFragment(@Nullable LanguageFilterOverlayFragment fragment);

  @Nullable
  public LanguageFilterOverlayFragment getFragment() {
    return fragment;
  }

  /**
   * Implementations store the language and schedule a rebind of the label text.
   */
  public abstract void setLanguage(@Nullable LanguageFilter language);

  @Nullable
  public LanguageFilter getLanguage() {
    return language;
  }

  @NonNull
  public static ViewOverlayCountryOnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewOverlayCountryOnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A null root with attachToRoot false returns a detached view; in that case, layout params
    // from a parent are not applied.
    return ViewDataBinding.<ViewOverlayCountryOnBinding>inflateInternal(inflater, R.layout.view_overlay_country_on, root, attachToRoot, component);
  }

  @NonNull
  public static ViewOverlayCountryOnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewOverlayCountryOnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewOverlayCountryOnBinding>inflateInternal(inflater, R.layout.view_overlay_country_on, null, false, component);
  }

  public static ViewOverlayCountryOnBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewOverlayCountryOnBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from view_overlay_country_on.
    return (ViewOverlayCountryOnBinding)bind(component, view, R.layout.view_overlay_country_on);
  }
}
