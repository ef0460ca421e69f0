package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;
import com.naver.vapp.base.widget.ProfileImageView;

/**
 * Holder for layout c7 with three bindable values. darkMode and iconImageRes are boxed so they may
 * be null; the binding unboxes null to false and 0.
 */
public abstract class ItemChatMoreBinding extends ViewDataBinding {
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ImageView imageRedDot;

  @NonNull
  public final ImageView imgSelected;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ProfileImageView profileImage;

  @NonNull
  public final TextView body;

  @NonNull
  public final TextView subBody;

  /**
   * Write these through the setters, which also mark them dirty and rebind. Direct assignment does
   * neither.
   */
  @Bindable
  public String mProfileImageUrl;

  @Bindable
  public Boolean mDarkMode;

  @Bindable
  public Integer mIconImageRes;

  public ItemChatMoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier barrier, ImageView imageRedDot, ImageView imgSelected, ImageView icon,
      ProfileImageView profileImage, TextView body, TextView subBody) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrier = barrier;
    this.imageRedDot = imageRedDot;
    this.imgSelected = imgSelected;
    this.icon = icon;
    this.profileImage = profileImage;
    this.body = body;
    this.subBody = subBody;
  }

  @NonNull
  public static ItemChatMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemChatMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated root is added to root. With false, root only supplies
    // layout params.
    return ViewDataBinding.<ItemChatMoreBinding>inflateInternal(inflater, R.layout.c7, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemChatMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and attachToRoot false, so the root is returned unattached.
    return ViewDataBinding.<ItemChatMoreBinding>inflateInternal(inflater, R.layout.c7, null, false, component);
  }

  public static ItemChatMoreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemChatMoreBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of layout c7 for this cast to hold.
    return (ItemChatMoreBinding)ViewDataBinding.bind(component, view, R.layout.c7);
  }

  @NonNull
  public static ItemChatMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Nullable
  public Boolean getDarkMode() {
    return mDarkMode;
  }

  @Nullable
  public Integer getIconImageRes() {
    return mIconImageRes;
  }

  @Nullable
  public String getProfileImageUrl() {
    return mProfileImageUrl;
  }

  /**
   * Implementations store the value, mark it dirty and schedule a rebind.
   */
  public abstract void setDarkMode(@Nullable Boolean darkMode);

  public abstract void setIconImageRes(@Nullable Integer iconImageRes);

  public abstract void setProfileImageUrl(@Nullable String profileImageUrl);
}
