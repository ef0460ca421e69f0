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
import com.naver.vapp.model.channel.JoinedChannelDataModel;

/**
 * Binding for a joined-channel card showing the channel's image and name.
 */
public abstract class ViewChannelListItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageChannel;

  /**
   * Changed through setJoinedChannelData so the implementation marks its dirty bit.
   */
  @Bindable
  public JoinedChannelDataModel mJoinedChannelData;

  public ViewChannelListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageChannel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageChannel = imageChannel;
  }

  @NonNull
  @Deprecated
  public static ViewChannelListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    // Always inflates the same layout that bind() checks.
    return ((ViewChannelListItemBinding)inflateInternal(inflater, R.layout.we, null, false, _bindingComponent));
  }

  public static ViewChannelListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewChannelListItemBinding bind(@NonNull View view,
      @Nullable Object _bindingComponent) {
    // The view must come from this layout or the cast fails.
    return (ViewChannelListItemBinding)bind(_bindingComponent, view, R.layout.we);
  }

  @NonNull
  public static ViewChannelListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewChannelListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters even when attachToParent is false.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewChannelListItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object _bindingComponent) {
    return ((ViewChannelListItemBinding)inflateInternal(inflater, R.layout.we, parent, attachToParent, _bindingComponent));
  }

  @Nullable
  public JoinedChannelDataModel getJoinedChannelData() {
    return mJoinedChannelData;
  }

  /**
   * Null clears the image to the placeholder and the name.
   */
  public abstract void setJoinedChannelData(@Nullable JoinedChannelDataModel joinedChannelData);
}
