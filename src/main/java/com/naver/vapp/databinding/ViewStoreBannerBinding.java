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
import com.naver.vapp.ui.globaltab.more.store.main.GlobalStoreBannerLayout;

/**
 * Data-binding base for a store banner: two titles, a subtitle and a thumbnail, each with its own
 * visibility.
 */
public abstract class ViewStoreBannerBinding extends ViewDataBinding {
  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final ImageView thumbImage;

  @NonNull
  public final TextView title1Text;

  @NonNull
  public final TextView title2Text;

  /**
   * Assign this only through setBanner, so the change triggers a rebind.
   */
  @Bindable
  public GlobalStoreBannerLayout.BannerData banner;

  public ViewStoreBannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView subtitleTextView, ImageView thumbImageView, TextView title1TextView, TextView title2TextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.subtitleText = subtitleTextView;
    this.thumbImage = thumbImageView;
    this.title1Text = title1TextView;
    this.title2Text = title2TextView;
  }

  public abstract void setBanner(@Nullable GlobalStoreBannerLayout.BannerData banner);

  @Nullable
  public GlobalStoreBannerLayout.BannerData getBanner() {
    return banner;
  }

  @NonNull
  public static ViewStoreBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes the default DataBindingComponent and builds the view without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewStoreBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewStoreBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewStoreBannerBinding>inflateInternal(inflater, R.layout.Ti, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ViewStoreBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot is applied only when root is not null, since otherwise there is nothing to
    // attach to.
    return ViewDataBinding.<ViewStoreBannerBinding>inflateInternal(inflater, R.layout.Ti, root, attachToRoot, component);
  }

  public static ViewStoreBannerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewStoreBannerBinding bind(@NonNull View view, @Nullable Object component) {
    // This fails if the view came from a different layout.
    return (ViewStoreBannerBinding)bind(component, view, R.layout.Ti);
  }
}
