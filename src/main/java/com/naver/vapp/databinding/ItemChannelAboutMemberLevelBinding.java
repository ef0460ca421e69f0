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
import com.naver.vapp.model.channelhome.LevelDescription;

/**
 * Data-binding base for layout m6: one member-level row with an optional divider and level text.
 */
public abstract class ItemChannelAboutMemberLevelBinding extends ViewDataBinding {
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView levelIcon;

  @NonNull
  public final TextView levelTv;

  @NonNull
  public final TextView levelUpMethodTv;

  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Boxed value; null is treated as false during binding.
   */
  @Bindable
  public Boolean mIsFirstItem;

  @Bindable
  public LevelDescription mLevelDescription;

  public ItemChannelAboutMemberLevelBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View divider, ImageView levelIcon, TextView levelTv,
      TextView levelUpMethodTv, ConstraintLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.levelIcon = levelIcon;
    this.levelTv = levelTv;
    this.levelUpMethodTv = levelUpMethodTv;
    this.rootLayout = rootLayout;
  }

  /**
   * Setting it marks the divider and top padding for rebinding.
   */
  public abstract void setIsFirstItem(@Nullable Boolean isFirstItem);

  @Nullable
  public Boolean getIsFirstItem() {
    return mIsFirstItem;
  }

  /**
   * Setting it marks level name, condition text and approval visibility for rebinding.
   */
  public abstract void setLevelDescription(@Nullable LevelDescription levelDescription);

  @Nullable
  public LevelDescription getLevelDescription() {
    return mLevelDescription;
  }

  @NonNull
  public static ItemChannelAboutMemberLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemChannelAboutMemberLevelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ItemChannelAboutMemberLevelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemChannelAboutMemberLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Returns the generated Impl for m6 through the data-binding inflater.
    return ViewDataBinding.<ItemChannelAboutMemberLevelBinding>inflateInternal(inflater, R.layout.m6, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemChannelAboutMemberLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemChannelAboutMemberLevelBinding>inflateInternal(inflater, R.layout.m6, null, false, component);
  }

  @Deprecated
  public static ItemChannelAboutMemberLevelBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast fails if the view was not inflated from layout m6.
    return (ItemChannelAboutMemberLevelBinding)bind(component, view, R.layout.m6);
  }
}
