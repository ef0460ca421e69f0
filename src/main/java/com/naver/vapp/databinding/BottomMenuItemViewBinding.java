package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.naver.vapp.R;
import com.naver.vapp.base.widget.ProfileImageView;

/**
 * Abstract binding for a bottom menu item. It exposes every identified child and declares no
 * layout variables.
 */
public abstract class BottomMenuItemViewBinding extends ViewDataBinding {
  @NonNull
  public final Guideline guideBubble;

  @NonNull
  public final TextView itemBubble;

  @NonNull
  public final ImageView itemIcon;

  @NonNull
  public final LottieAnimationView itemIconAnim;

  @NonNull
  public final TextView itemText;

  @NonNull
  public final ImageView itemUpdate;

  @NonNull
  public final ProfileImageView profileImageView;

  /**
   * All seven views are passed in already resolved. The order of the parameters must match the
   * subclass's bindings indices.
   */
  public BottomMenuItemViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline guideBubble, TextView itemBubble, ImageView itemIcon,
      LottieAnimationView itemIconAnim, TextView itemText, ImageView itemUpdate,
      ProfileImageView profileImageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guideBubble = guideBubble;
    this.itemBubble = itemBubble;
    this.itemIcon = itemIcon;
    this.itemIconAnim = itemIconAnim;
    this.itemText = itemText;
    this.itemUpdate = itemUpdate;
    this.profileImageView = profileImageView;
  }

  @NonNull
  public static BottomMenuItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BottomMenuItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BottomMenuItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Always inflates R.layout.T; the cast assumes that layout yields this binding type.
    return ViewDataBinding.<BottomMenuItemViewBinding>inflateInternal(inflater, R.layout.T, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static BottomMenuItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BottomMenuItemViewBinding>inflateInternal(inflater, R.layout.T, null, false, component);
  }

  public static BottomMenuItemViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomMenuItemViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from R.layout.T, otherwise the tag check in bind rejects it.
    return (BottomMenuItemViewBinding)bind(component, view, R.layout.T);
  }
}
