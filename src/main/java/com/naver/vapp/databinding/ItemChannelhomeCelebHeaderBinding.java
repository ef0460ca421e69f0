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
import com.naver.vapp.ui.channeltab.channelhome.items.ChannelHomeCelebBaseViewModel;

public abstract class ItemChannelhomeCelebHeaderBinding extends ViewDataBinding {
  @NonNull
  public final TextView boardTv;

  @NonNull
  public final Barrier boardTvBarrier;

  @NonNull
  public final ImageView moreIv;

  @NonNull
  public final TextView nickNameTv;

  @NonNull
  public final ProfileImageView profileIv;

  @NonNull
  public final TextView timeTv;

  /**
   * Last view model passed to setViewModel; it may be null and click handlers check it before use.
   */
  @Bindable
  public ChannelHomeCelebBaseViewModel mViewModel;

  /**
   * View fields are final, so they are fixed for the life of the binding and set only here.
   */
  public ItemChannelhomeCelebHeaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView boardTv, Barrier boardTvBarrier, ImageView moreIv,
      TextView nickNameTv, ProfileImageView profileIv, TextView timeTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.boardTv = boardTv;
    this.boardTvBarrier = boardTvBarrier;
    this.moreIv = moreIv;
    this.nickNameTv = nickNameTv;
    this.profileIv = profileIv;
    this.timeTv = timeTv;
  }

  /**
   * Implementations store the model, mark it dirty and request a rebind.
   */
  public abstract void setViewModel(@Nullable ChannelHomeCelebBaseViewModel viewModel);

  @Nullable
  public ChannelHomeCelebBaseViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemChannelhomeCelebHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemChannelhomeCelebHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemChannelhomeCelebHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // Inflates the A6 layout; bind below casts on that same layout id.
    return ViewDataBinding.<ItemChannelhomeCelebHeaderBinding>inflateInternal(inflater, R.layout.A6, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static ItemChannelhomeCelebHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<ItemChannelhomeCelebHeaderBinding>inflateInternal(inflater, R.layout.A6, null, false, bindingComponent);
  }

  public static ItemChannelhomeCelebHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemChannelhomeCelebHeaderBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast holds only when the view was inflated from layout A6.
    return (ItemChannelhomeCelebHeaderBinding)bind(bindingComponent, view, R.layout.A6);
  }
}
