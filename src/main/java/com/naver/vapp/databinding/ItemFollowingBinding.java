package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;
import com.naver.vapp.base.widget.RoundCornerImageView;
import com.naver.vapp.ui.globaltab.more.following.item.FollowingItemViewModel;

/**
 * Binding for one followed-channel row; the view fields are fixed at construction and never
 * reassigned, while only viewModel changes afterward.
 */
public abstract class ItemFollowingBinding extends ViewDataBinding {

  @NonNull
  public final ImageView arrowImage;

  @NonNull
  public final ImageView dotImage;

  @NonNull
  public final RoundCornerImageView profileImage;

  @NonNull
  public final TextView channelNameText;

  @NonNull
  public final TextView channelNicknameText;

  @NonNull
  public final TextView timeText;

  /**
   * Written only through setViewModel in the subclass, so that the dirty bit is raised and a
   * rebind scheduled; assigning the field directly leaves the views stale.
   */
  @Bindable
  public FollowingItemViewModel viewModel;

  public ItemFollowingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView arrowImage, ImageView dotImage, RoundCornerImageView profileImage,
      TextView channelNameText, TextView channelNicknameText, TextView timeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arrowImage = arrowImage;
    this.dotImage = dotImage;
    this.profileImage = profileImage;
    this.channelNameText = channelNameText;
    this.channelNicknameText = channelNicknameText;
    this.timeText = timeText;
  }

  /**
   * Null is accepted and clears the bound texts and thumbnail on the next rebind.
   */
  public abstract void setViewModel(@Nullable FollowingItemViewModel viewModel);

  @Nullable
  public FollowingItemViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static ItemFollowingBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the process-wide default component, so any custom binding adapters must be registered
    // there.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemFollowingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemFollowingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The layout is inflated without a parent, so its root layout params are not resolved against
    // any container.
    return (ItemFollowingBinding)ViewDataBinding.inflateInternal(inflater, R.layout.v7, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ItemFollowingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemFollowingBinding)ViewDataBinding.inflateInternal(inflater, R.layout.v7, root, attachToRoot, component);
  }

  /**
   * The view must be the root of the same layout, or the cast will not hold.
   */
  public static ItemFollowingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFollowingBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemFollowingBinding)ViewDataBinding.bind(component, view, R.layout.v7);
  }
}
