/*
 * Declares the three views of layout e9 (an image view, a profile image view and a text view)
 * together with the bindable member variable, and provides static inflate and bind entry points.
 * setMember is abstract: a subclass stores the member and schedules the rebind, while getMember
 * only returns the stored field. Overloads without a component pass DataBindingUtil's default
 * component to their deprecated twins, and each of those names R.layout.e9.
 */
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

/**
 * Views and variables of layout e9, bound by ItemWritingBoardToStarBindingImpl.
 */
public abstract class ItemWritingBoardToStarBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView btnCheckStarListItem;

  @NonNull
  public final com.naver.vapp.base.widget.ProfileImageView ivToStarProfile;

  @NonNull
  public final android.widget.TextView tvStarName;

  @Bindable
  protected com.naver.vapp.model.profile.Member mMember;

  protected ItemWritingBoardToStarBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView btnCheckStarListItem, com.naver.vapp.base.widget.ProfileImageView ivToStarProfile, android.widget.TextView tvStarName) {
    // The views arrive already mapped from the inflated layout, so the constructor only stores
    // them.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCheckStarListItem = btnCheckStarListItem;
    this.ivToStarProfile = ivToStarProfile;
    this.tvStarName = tvStarName;
  }

  /**
   * An implementation must write the value into mMember, or getMember will keep returning the old
   * one.
   */
  public abstract void setMember(@Nullable com.naver.vapp.model.profile.Member member);

  @Nullable
  public com.naver.vapp.model.profile.Member getMember() {
    return mMember;
  }

  @NonNull
  public static ItemWritingBoardToStarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemWritingBoardToStarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout params, and the view is added to it only when attachToRoot is true.
    return ViewDataBinding.<ItemWritingBoardToStarBinding>inflateInternal(inflater, R.layout.e9, root, attachToRoot, component);
  }

  @NonNull
  public static ItemWritingBoardToStarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemWritingBoardToStarBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and no attach, so the caller must add the root view.
    return ViewDataBinding.<ItemWritingBoardToStarBinding>inflateInternal(inflater, R.layout.e9, null, false, component);
  }

  public static ItemWritingBoardToStarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemWritingBoardToStarBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from R.layout.e9.
    return (ItemWritingBoardToStarBinding) bind(component, view, R.layout.e9);
  }
}
