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
import com.naver.vapp.ui.channeltab.celebstore.banner.CelebStoreBannerUkeBinder;

/**
 * Binding for the celeb store banner layout, whose only variable is the banner binder.
 */
public abstract class ViewCelebStoreBannerBinding extends ViewDataBinding {
  @Bindable
  public CelebStoreBannerUkeBinder mBinder;

  public ViewCelebStoreBannerBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implementations store the binder, mark it dirty and schedule a rebind; null clears the banner
   * image on the next pass.
   */
  public abstract void setBinder(@Nullable CelebStoreBannerUkeBinder binder);

  @Nullable
  public CelebStoreBannerUkeBinder getBinder() {
    return mBinder;
  }

  @NonNull
  public static ViewCelebStoreBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewCelebStoreBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewCelebStoreBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate and bind overload ends on the same layout resource, so a view from another
    // layout cannot be bound here.
    return ViewDataBinding.inflateInternal(inflater, R.layout.ie, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ViewCelebStoreBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.ie, null, false, component);
  }

  public static ViewCelebStoreBannerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewCelebStoreBannerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast only holds when the view was inflated from the same layout resource.
    return (ViewCelebStoreBannerBinding)ViewDataBinding.bind(component, view, R.layout.ie);
  }
}
