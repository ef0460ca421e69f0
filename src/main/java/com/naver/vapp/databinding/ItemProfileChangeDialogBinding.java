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
import com.naver.vapp.base.widget.ProfileImageView;
import com.naver.vapp.model.profile.Member;

/**
 * Binding for layout i8; member is the only variable and profileIv the only public view.
 */
public abstract class ItemProfileChangeDialogBinding extends ViewDataBinding {

  @NonNull
  public final ProfileImageView profileIv;

  /**
   * Null until it is set; the implementation then shows empty values.
   */
  @Bindable
  public Member member;

  public ItemProfileChangeDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ProfileImageView profileIv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.profileIv = profileIv;
  }

  /**
   * The implementation marks member dirty and schedules a rebind on every call, even if the value
   * is the same.
   */
  public abstract void setMember(@Nullable Member member);

  @Nullable
  public Member getMember() {
    return member;
  }

  @NonNull
  public static ItemProfileChangeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemProfileChangeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent) {
    return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemProfileChangeDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent,
      @Nullable Object bindingComponent) {
    // The cast requires i8 to be mapped to this binding class.
    return (ItemProfileChangeDialogBinding)ViewDataBinding.inflateInternal(inflater, R.layout.i8, root, attachToParent, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static ItemProfileChangeDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
    return (ItemProfileChangeDialogBinding)ViewDataBinding.inflateInternal(inflater, R.layout.i8, null, false, bindingComponent);
  }

  public static ItemProfileChangeDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemProfileChangeDialogBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The view must come from layout i8, or the cast fails.
    return (ItemProfileChangeDialogBinding)bind(bindingComponent, view, R.layout.i8);
  }
}
