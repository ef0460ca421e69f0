package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;

/**
 * Binding for view_home_tab_fanship_banner with an icon and a text but no bindable variables, so
 * it only offers typed view access.
 */
public abstract class ViewHomeTabFanshipBannerBinding extends ViewDataBinding {
  @NonNull
  public final ImageView goToFanshipIcon;

  @NonNull
  public final TextView bannerText;

  protected ViewHomeTabFanshipBannerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView goToFanshipIcon, TextView bannerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.goToFanshipIcon = goToFanshipIcon;
    this.bannerText = bannerText;
  }

  @NonNull
  public static ViewHomeTabFanshipBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewHomeTabFanshipBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The inflate and bind paths all resolve to R.layout.view_home_tab_fanship_banner; another
    // layout makes the cast fail.
    return ViewDataBinding.<ViewHomeTabFanshipBannerBinding>inflateInternal(inflater, R.layout.view_home_tab_fanship_banner, root, attachToRoot, component);
  }

  @NonNull
  public static ViewHomeTabFanshipBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewHomeTabFanshipBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent given, the root is inflated detached and without layout params from a
    // container.
    return ViewDataBinding.<ViewHomeTabFanshipBannerBinding>inflateInternal(inflater, R.layout.view_home_tab_fanship_banner, null, false, component);
  }

  public static ViewHomeTabFanshipBannerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewHomeTabFanshipBannerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Pass only a view inflated from view_home_tab_fanship_banner.
    return (ViewHomeTabFanshipBannerBinding)bind(component, view, R.layout.view_home_tab_fanship_banner);
  }
}
