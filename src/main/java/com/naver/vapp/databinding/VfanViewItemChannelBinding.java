package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;

/**
 * Typed references for a channel list item, including a nested binding for the default face view.
 */
public abstract class VfanViewItemChannelBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final View divider;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final ImageView thumbnailView;

  @NonNull
  public final IncludeDefaultFace3636Binding defaultFaceBinding;

  @NonNull
  public final View badgeView;

  @NonNull
  public final View overlayView;

  @NonNull
  public final View clickArea;

  /**
   * defaultFaceBinding is a complete binding for the included layout, not a single view.
   */
  protected VfanViewItemChannelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, View divider, ConstraintLayout rootLayout, TextView subtitleText,
      ImageView thumbnailView, IncludeDefaultFace3636Binding defaultFaceBinding, View badgeView,
      View overlayView, View clickArea) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.divider = divider;
    this.rootLayout = rootLayout;
    this.subtitleText = subtitleText;
    this.thumbnailView = thumbnailView;
    this.defaultFaceBinding = defaultFaceBinding;
    // Registering the nested binding lets this binding's lifecycle and pending rebinds reach it as
    // well.
    setContainedBinding(this.defaultFaceBinding);
    this.badgeView = badgeView;
    this.overlayView = overlayView;
    this.clickArea = clickArea;
  }

  /**
   * Same as the four-argument overload, using the default component.
   */
  @NonNull
  public static VfanViewItemChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VfanViewItemChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<VfanViewItemChannelBinding>inflateInternal(inflater, R.layout.vfan_view_item_channel, root, attachToRoot, component);
  }

  @NonNull
  public static VfanViewItemChannelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VfanViewItemChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<VfanViewItemChannelBinding>inflateInternal(inflater, R.layout.vfan_view_item_channel, null, false, component);
  }

  /**
   * The view must be the root of vfan_view_item_channel.
   */
  public static VfanViewItemChannelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VfanViewItemChannelBinding bind(@NonNull View view, @Nullable Object component) {
    return (VfanViewItemChannelBinding)bind(component, view, R.layout.vfan_view_item_channel);
  }
}
