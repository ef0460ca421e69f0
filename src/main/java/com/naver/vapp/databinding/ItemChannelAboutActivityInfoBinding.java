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
import com.naver.vapp.model.channelhome.ChannelInfo;

/**
 * Data-binding base for layout l6; the generated Impl class supplies the views and the setter.
 */
public abstract class ItemChannelAboutActivityInfoBinding extends ViewDataBinding {
  @NonNull
  public final TextView celebBoardCount;

  @NonNull
  public final TextView celebBoardCountTitle;

  @NonNull
  public final TextView celebVideoCount;

  @NonNull
  public final TextView celebVideoCountTitle;

  @NonNull
  public final TextView commentCount;

  @NonNull
  public final TextView commentCountTitle;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView likeCount;

  @NonNull
  public final TextView likeCountTitle;

  @NonNull
  public final TextView playCount;

  @NonNull
  public final TextView playCountTitle;

  @NonNull
  public final TextView titleText;

  /**
   * Holds the value last passed to setChannelInfo; null until one is set.
   */
  @Bindable
  public ChannelInfo mChannelInfo;

  public ItemChannelAboutActivityInfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView celebBoardCount, TextView celebBoardCountTitle,
      TextView celebVideoCount, TextView celebVideoCountTitle, TextView commentCount,
      TextView commentCountTitle, View divider, TextView likeCount, TextView likeCountTitle,
      TextView playCount, TextView playCountTitle, TextView titleTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.celebBoardCount = celebBoardCount;
    this.celebBoardCountTitle = celebBoardCountTitle;
    this.celebVideoCount = celebVideoCount;
    this.celebVideoCountTitle = celebVideoCountTitle;
    this.commentCount = commentCount;
    this.commentCountTitle = commentCountTitle;
    this.divider = divider;
    this.likeCount = likeCount;
    this.likeCountTitle = likeCountTitle;
    this.playCount = playCount;
    this.playCountTitle = playCountTitle;
    this.titleText = titleTv;
  }

  /**
   * Stores the channel info; the Impl records it without marking anything dirty or rebinding.
   */
  public abstract void setChannelInfo(@Nullable ChannelInfo channelInfo);

  @Nullable
  public ChannelInfo getChannelInfo() {
    return mChannelInfo;
  }

  @NonNull
  public static ItemChannelAboutActivityInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemChannelAboutActivityInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds an already inflated l6 view using the default binding component.
   */
  public static ItemChannelAboutActivityInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemChannelAboutActivityInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflation goes through the data-binding machinery so it returns the generated Impl subclass
    // for l6.
    return ViewDataBinding.<ItemChannelAboutActivityInfoBinding>inflateInternal(inflater, R.layout.l6, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemChannelAboutActivityInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemChannelAboutActivityInfoBinding>inflateInternal(inflater, R.layout.l6, null, false, component);
  }

  @Deprecated
  public static ItemChannelAboutActivityInfoBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Fails if the view was not inflated from layout l6.
    return (ItemChannelAboutActivityInfoBinding)bind(component, view, R.layout.l6);
  }
}
