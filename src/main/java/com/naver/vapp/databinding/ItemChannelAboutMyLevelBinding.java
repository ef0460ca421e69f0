package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;
import com.naver.vapp.model.channelhome.MemberLevelInfo;

/**
 * Data-binding base for layout n6: a divider and three texts driven by MemberLevelInfo.
 */
public abstract class ItemChannelAboutMyLevelBinding extends ViewDataBinding {
  @NonNull
  public final View divider;

  @NonNull
  public final TextView levelUpText;

  @NonNull
  public final TextView myLevelSubText;

  @NonNull
  public final TextView myLevelTv;

  /**
   * The value last set through setMemberLevelInfo; null before any set.
   */
  @Bindable
  public MemberLevelInfo mMemberLevelInfo;

  public ItemChannelAboutMyLevelBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View divider, TextView levelUpTv, TextView myLevelSubTv,
      TextView myLevelTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.levelUpText = levelUpTv;
    this.myLevelSubText = myLevelSubTv;
    this.myLevelTv = myLevelTv;
  }

  /**
   * Behaviour on change depends on the generated Impl, which owns the rebind.
   */
  public abstract void setMemberLevelInfo(@Nullable MemberLevelInfo memberLevelInfo);

  @Nullable
  public MemberLevelInfo getMemberLevelInfo() {
    return mMemberLevelInfo;
  }

  @NonNull
  public static ItemChannelAboutMyLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemChannelAboutMyLevelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Uses the default binding component; the view must come from layout n6.
   */
  public static ItemChannelAboutMyLevelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemChannelAboutMyLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Returns the generated Impl for n6, optionally attaching it to root.
    return ViewDataBinding.<ItemChannelAboutMyLevelBinding>inflateInternal(inflater, R.layout.n6, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemChannelAboutMyLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemChannelAboutMyLevelBinding>inflateInternal(inflater, R.layout.n6, null, false, component);
  }

  @Deprecated
  public static ItemChannelAboutMyLevelBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast fails if the view was not inflated from layout n6.
    return (ItemChannelAboutMyLevelBinding)bind(component, view, R.layout.n6);
  }
}
