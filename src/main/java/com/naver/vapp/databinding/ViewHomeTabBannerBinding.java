package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;

import tv.vlive.ui.channelhome.tab.home.HomeTabBannerItem;

/**
 * Binding for the banner layout; it exposes the image view and the bound item.
 */
public abstract class ViewHomeTabBannerBinding extends ViewDataBinding {

  @NonNull
  public final ImageView image;

  @Bindable
  protected HomeTabBannerItem mItem;

  protected ViewHomeTabBannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView image) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
  }

  public abstract void setItem(@Nullable HomeTabBannerItem item);

  @Nullable
  public HomeTabBannerItem getItem() {
    return mItem;
  }

  @NonNull
  public static ViewHomeTabBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewHomeTabBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false root only supplies layout params.
    return ViewDataBinding.<ViewHomeTabBannerBinding>inflateInternal(inflater, R.layout.view_home_tab_banner, root, attachToRoot, component);
  }

  @NonNull
  public static ViewHomeTabBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewHomeTabBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching.
    return ViewDataBinding.<ViewHomeTabBannerBinding>inflateInternal(inflater, R.layout.view_home_tab_banner, null, false, component);
  }

  public static ViewHomeTabBannerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewHomeTabBannerBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from the view_home_tab_banner layout for this cast to hold.
    return (ViewHomeTabBannerBinding)bind(component, view, R.layout.view_home_tab_banner);
  }
}
