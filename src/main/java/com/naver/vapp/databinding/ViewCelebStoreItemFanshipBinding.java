package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;
import com.naver.vapp.model.store.common.CelebStoreChannelBundle;

/**
 * Binding for a fanship item, driven by one channel bundle that supplies the cover image and the
 * title.
 */
public abstract class ViewCelebStoreItemFanshipBinding extends ViewDataBinding {
  @NonNull
  public final ImageView fanshipItem;

  @NonNull
  public final ConstraintLayout fanshipInfoLayout;

  @NonNull
  public final ImageView newIcon;

  @NonNull
  public final ConstraintLayout imageLayout;

  @NonNull
  public final ImageView placeHolder;

  @NonNull
  public final TextView fanshipBadge;

  @NonNull
  public final TextView fanshipDescription;

  @NonNull
  public final TextView fanshipPeriod;

  @NonNull
  public final TextView fanshipTitle;

  @Bindable
  public CelebStoreChannelBundle mChannelBundle;

  /**
   * Views come in as constructor arguments in the order given there, which differs from the order
   * of the fields.
   */
  public ViewCelebStoreItemFanshipBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView fanshipItem, ImageView newIcon, ImageView placeHolder,
      ConstraintLayout fanshipInfoLayout, ConstraintLayout imageLayout, TextView fanshipBadge,
      TextView fanshipDescription, TextView fanshipPeriod, TextView fanshipTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fanshipItem = fanshipItem;
    this.fanshipInfoLayout = fanshipInfoLayout;
    this.newIcon = newIcon;
    this.imageLayout = imageLayout;
    this.placeHolder = placeHolder;
    this.fanshipBadge = fanshipBadge;
    this.fanshipDescription = fanshipDescription;
    this.fanshipPeriod = fanshipPeriod;
    this.fanshipTitle = fanshipTitle;
  }

  /**
   * Implementations mark the bundle dirty and schedule a rebind; null clears the title and cover
   * image.
   */
  public abstract void setChannelBundle(@Nullable CelebStoreChannelBundle item);

  @Nullable
  public CelebStoreChannelBundle getChannelBundle() {
    return mChannelBundle;
  }

  @NonNull
  public static ViewCelebStoreItemFanshipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewCelebStoreItemFanshipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewCelebStoreItemFanshipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate and bind overload ends on the same layout resource.
    return ViewDataBinding.inflateInternal(inflater, R.layout.ke, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ViewCelebStoreItemFanshipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.ke, null, false, component);
  }

  public static ViewCelebStoreItemFanshipBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewCelebStoreItemFanshipBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for views inflated from that same layout.
    return (ViewCelebStoreItemFanshipBinding)ViewDataBinding.bind(component, view, R.layout.ke);
  }
}
