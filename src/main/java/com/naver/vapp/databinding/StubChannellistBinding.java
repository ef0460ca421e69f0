package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.naver.vapp.R;

/**
 * Binding for the channel list stub. Its root view doubles as channelContainer.
 */
public abstract class StubChannellistBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout channelContainer;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView titleTextView;

  /**
   * The parameters map to differently named fields: recyclerView becomes channelList and
   * titleTextView becomes titleText.
   */
  public StubChannellistBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout channelContainer, RecyclerView recyclerView, TextView titleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.channelContainer = channelContainer;
    this.recyclerView = recyclerView;
    this.titleTextView = titleTextView;
  }

  @NonNull
  public static StubChannellistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static StubChannellistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static StubChannellistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<StubChannellistBinding>inflateInternal(inflater, R.layout.zc, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static StubChannellistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<StubChannellistBinding>inflateInternal(inflater, R.layout.zc, null, false, component);
  }

  public static StubChannellistBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StubChannellistBinding bind(@NonNull View view, @Nullable Object component) {
    // This throws if the view was not inflated from R.layout.zc.
    return (StubChannellistBinding)bind(component, view, R.layout.zc);
  }
}
