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
import com.naver.vapp.base.widget.RoundCornerImageView;
import com.naver.vapp.model.chart.ChannelRankingModel;
import com.naver.vapp.ui.globaltab.discover.chart.RisingChannelsListPresenter;

/**
 * Binding base for a rising-channel chart row: a profile image plus the channel model and a click
 * handler set as variables.
 */
public abstract class ViewChartChannelBinding extends ViewDataBinding {
  @NonNull
  public final RoundCornerImageView profileLayout;

  /**
   * The channel and handler fields are public for the generated subclass; set them through the
   * setters so dirty flags and change notifications fire.
   */
  @Bindable
  public ChannelRankingModel mChannel;

  @Bindable
  public RisingChannelsListPresenter mHandler;

  public ViewChartChannelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundCornerImageView profileLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.profileLayout = profileLayout;
  }

  /**
   * Implementations mark the channel dirty and schedule a rebind; null is allowed and clears the
   * bound name and image.
   */
  public abstract void setChannel(@Nullable ChannelRankingModel channel);

  @Nullable
  public ChannelRankingModel getChannel() {
    return mChannel;
  }

  public abstract void setHandler(@Nullable RisingChannelsListPresenter handler);

  @Nullable
  public RisingChannelsListPresenter getHandler() {
    return mHandler;
  }

  @NonNull
  public static ViewChartChannelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewChartChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewChartChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return (ViewChartChannelBinding) ViewDataBinding.inflateInternal(inflater, R.layout.Be, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ViewChartChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ViewChartChannelBinding) ViewDataBinding.inflateInternal(inflater, R.layout.Be, null, false, component);
  }

  public static ViewChartChannelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewChartChannelBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Throws if the view was not inflated from this layout.
    return (ViewChartChannelBinding) ViewDataBinding.bind(component, view, R.layout.Be);
  }
}
