package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;
import com.naver.vapp.base.widget.SwitchView;
import com.naver.vapp.ui.playback.component.info.item.playlist.PlaylistAutoPlaySwitchItemData;

/**
 * Base class for the playlist autoplay switch row; views are exposed as final fields and the row's
 * data is held in mData.
 */
public abstract class ViewPlaylistAutoplaySwitchItemBinding extends ViewDataBinding {
  @NonNull
  public final Group group;

  @NonNull
  public final Group groupSwitch;

  @NonNull
  public final ImageView imageDivider;

  @NonNull
  public final SwitchView switchButton;

  @NonNull
  public final TextView textPage;

  @NonNull
  public final TextView textRecommend;

  @NonNull
  public final TextView textSwitch;

  @NonNull
  public final TextView textTotalPage;

  /**
   * Set through setData in the implementation; getData returns whatever was last set, which may be
   * null.
   */
  @Bindable
  public PlaylistAutoPlaySwitchItemData mData;

  public ViewPlaylistAutoplaySwitchItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Group group, Group groupSwitch, ImageView imageDivider,
      SwitchView switchButton, TextView textPage, TextView textRecommend, TextView textSwitch,
      TextView textTotalPage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.group = group;
    this.groupSwitch = groupSwitch;
    this.imageDivider = imageDivider;
    this.switchButton = switchButton;
    this.textPage = textPage;
    this.textRecommend = textRecommend;
    this.textSwitch = textSwitch;
    this.textTotalPage = textTotalPage;
  }

  public abstract void setData(@Nullable PlaylistAutoPlaySwitchItemData data);

  @Nullable
  public PlaylistAutoPlaySwitchItemData getData() {
    return mData;
  }

  @NonNull
  public static ViewPlaylistAutoplaySwitchItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default binding component registered with DataBindingUtil.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewPlaylistAutoplaySwitchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewPlaylistAutoplaySwitchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflate overloads go through inflateInternal with layout R.layout.sh, so the binding
    // always matches that layout.
    return ViewDataBinding.<ViewPlaylistAutoplaySwitchItemBinding>inflateInternal(inflater, R.layout.sh, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ViewPlaylistAutoplaySwitchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewPlaylistAutoplaySwitchItemBinding>inflateInternal(inflater, R.layout.sh, null, false, component);
  }

  public static ViewPlaylistAutoplaySwitchItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewPlaylistAutoplaySwitchItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from R.layout.sh.
    return (ViewPlaylistAutoplaySwitchItemBinding)bind(component, view, R.layout.sh);
  }
}
