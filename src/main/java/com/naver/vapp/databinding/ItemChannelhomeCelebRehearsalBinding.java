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
import com.naver.vapp.base.widget.ProfileImageView;
import com.naver.vapp.base.widget.RatioImageView;
import com.naver.vapp.ui.channeltab.channelhome.items.ChannelHomeCelebRehearsalViewModel;

/**
 * Binding for a celeb rehearsal row. It takes an item index and a view model as bindable
 * variables.
 */
public abstract class ItemChannelhomeCelebRehearsalBinding extends ViewDataBinding {
  @NonNull
  public final TextView boardTv;
  @NonNull
  public final TextView commentCountTv;
  @NonNull
  public final TextView likeCountTv;
  @NonNull
  public final TextView nickNameTv;
  @NonNull
  public final TextView playCountTv;
  @NonNull
  public final ProfileImageView profileIv;
  @NonNull
  public final RatioImageView thumbnailIv;
  @NonNull
  public final TextView timeTv;
  @NonNull
  public final TextView titleTv;
  /**
   * Set this through setBackgroundColor so that the change marks the binding dirty and triggers a
   * rebind.
   */
  @Bindable
  public int mBackgroundColor;

  /**
   * Set this through setViewModel. A direct field write would not be propagated to the views.
   */
  @Bindable
  public ChannelHomeCelebRehearsalViewModel mViewModel;

  /**
   * The order of the view parameters must match the slot order the Impl uses when it unpacks its
   * bindings array.
   */
  public ItemChannelhomeCelebRehearsalBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView boardTv, TextView commentCountTv, TextView likeCountTv,
      TextView nickNameTv, TextView playCountTv, ProfileImageView profileIv,
      RatioImageView thumbnailIv, TextView timeTv, TextView titleTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.boardTv = boardTv;
    this.commentCountTv = commentCountTv;
    this.likeCountTv = likeCountTv;
    this.nickNameTv = nickNameTv;
    this.playCountTv = playCountTv;
    this.profileIv = profileIv;
    this.thumbnailIv = thumbnailIv;
    this.timeTv = timeTv;
    this.titleTv = titleTv;
  }

  @Deprecated
  @NonNull
  public static ItemChannelhomeCelebRehearsalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates layout D6. bindView must likewise be given a view from layout D6.
    return ViewDataBinding.<ItemChannelhomeCelebRehearsalBinding>inflateInternal(inflater, R.layout.D6, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemChannelhomeCelebRehearsalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemChannelhomeCelebRehearsalBinding>inflateInternal(inflater, R.layout.D6, null, false, component);
  }

  public static ItemChannelhomeCelebRehearsalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemChannelhomeCelebRehearsalBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemChannelhomeCelebRehearsalBinding)bind(component, view, R.layout.D6);
  }

  @NonNull
  public static ItemChannelhomeCelebRehearsalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemChannelhomeCelebRehearsalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Implementations are expected to mark the colour dirty and request a rebind, as the other
   * bindable setters do.
   */
  public abstract void setBackgroundColor(int backgroundColor);

  public int getBackgroundColor() {
    return mBackgroundColor;
  }

  public abstract void setViewModel(@Nullable ChannelHomeCelebRehearsalViewModel viewModel);

  @Nullable
  public ChannelHomeCelebRehearsalViewModel getViewModel() {
    return mViewModel;
  }
}
