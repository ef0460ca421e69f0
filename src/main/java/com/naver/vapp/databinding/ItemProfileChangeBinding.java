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
import com.naver.vapp.base.widget.ProfileImageView;
import com.naver.vapp.model.profile.Member;

/**
 * The fields isSelected, hasSingleLine and member are null until they are set. Setters are
 * abstract, so the implementation decides which of them trigger a rebind.
 */
public abstract class ItemProfileChangeBinding extends ViewDataBinding {

  @NonNull
  public final ImageView checkIv;

  @NonNull
  public final ProfileImageView profileIv;

  /**
   * A null value is unboxed to false when it is bound.
   */
  @Bindable
  public Boolean isSelected;

  /**
   * The implementation stores this value but never marks it dirty, so changing it does not rebind
   * views.
   */
  @Bindable
  public Boolean hasSingleLine;

  @Bindable
  public Member member;

  public ItemProfileChangeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView checkIv, ProfileImageView profileIv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkIv = checkIv;
    this.profileIv = profileIv;
  }

  /**
   * Subclasses may simply store the value without requesting a rebind.
   */
  public abstract void setHasSingleLine(@Nullable Boolean hasSingleLine);

  @Nullable
  public Boolean getHasSingleLine() {
    return hasSingleLine;
  }

  public abstract void setIsSelected(@Nullable Boolean isSelected);

  @Nullable
  public Boolean getIsSelected() {
    return isSelected;
  }

  public abstract void setMember(@Nullable Member member);

  @Nullable
  public Member getMember() {
    return member;
  }

  @NonNull
  public static ItemProfileChangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemProfileChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent) {
    return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemProfileChangeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent,
      @Nullable Object bindingComponent) {
    // Layout h8 has to produce this binding class, or the cast fails.
    return (ItemProfileChangeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.h8, root, attachToParent, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static ItemProfileChangeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
    return (ItemProfileChangeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.h8, null, false, bindingComponent);
  }

  public static ItemProfileChangeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemProfileChangeBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // This only works on a view inflated from h8 by data binding.
    return (ItemProfileChangeBinding)bind(bindingComponent, view, R.layout.h8);
  }
}
