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
import com.naver.vapp.base.widget.ad.AdDisplayViewModel;
import com.naver.vapp.ui.channeltab.channelhome.items.ChannelHomeAdStyle;

/**
 * Binding for item_channelhome_ad_display, which has a style variable and a view-model variable.
 */
public abstract class ItemChannelhomeAdDisplayBinding extends ViewDataBinding {
  /**
   * Bindable style variable; when it is null the background color and margins are bound as zero.
   */
  @Bindable
  public ChannelHomeAdStyle mChannelHomeAdStyle;

  @Bindable
  public AdDisplayViewModel mAdDisplayViewModel;

  public ItemChannelhomeAdDisplayBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemChannelhomeAdDisplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Binds with the default DataBindingComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemChannelhomeAdDisplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates item_channelhome_ad_display with an explicit component.
    return ViewDataBinding.<ItemChannelhomeAdDisplayBinding>inflateInternal(inflater, R.layout.item_channelhome_ad_display, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemChannelhomeAdDisplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemChannelhomeAdDisplayBinding>inflateInternal(inflater, R.layout.item_channelhome_ad_display, null, false, component);
  }

  public static ItemChannelhomeAdDisplayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemChannelhomeAdDisplayBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast fails if the view was not inflated from item_channelhome_ad_display.
    return (ItemChannelhomeAdDisplayBinding)bind(component, view, R.layout.item_channelhome_ad_display);
  }

  @NonNull
  public static ItemChannelhomeAdDisplayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Each setter sets its own dirty bit: 0x1 for the style and 0x2 for the view model.
   */
  public abstract void setChannelHomeAdStyle(@Nullable ChannelHomeAdStyle channelHomeAdStyle);

  public abstract void setAdDisplayViewModel(@Nullable AdDisplayViewModel adDisplayViewModel);

  @Nullable
  public ChannelHomeAdStyle getChannelHomeAdStyle() {
    return mChannelHomeAdStyle;
  }

  @Nullable
  public AdDisplayViewModel getAdDisplayViewModel() {
    return mAdDisplayViewModel;
  }
}
