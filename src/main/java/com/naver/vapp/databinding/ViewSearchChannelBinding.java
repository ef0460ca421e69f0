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
import com.naver.vapp.base.widget.RoundCornerImageView;
import com.naver.vapp.ui.home.search.result.SearchChannelDelegate;
import com.naver.vapp.ui.home.search.result.SearchChannelUkeViewModel;

/**
 * Binding for one channel search result; both variables start null and can be set in either order.
 */
public abstract class ViewSearchChannelBinding extends ViewDataBinding {
  @NonNull
  public final TextView channelName;

  @NonNull
  public final TextView memberCount;

  @NonNull
  public final RoundCornerImageView profileImage;

  /**
   * Holds the channel row data; read at bind time, not observed for field changes.
   */
  @Bindable
  public SearchChannelUkeViewModel mViewModel;

  /**
   * Supplies the search query used for highlighting and receives the row's click.
   */
  @Bindable
  public SearchChannelDelegate mDelegate;

  public ViewSearchChannelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView channelName, TextView memberCount, RoundCornerImageView profileImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.channelName = channelName;
    this.memberCount = memberCount;
    this.profileImage = profileImage;
  }

  /**
   * Setting it marks the row dirty and schedules a rebind rather than updating views at once.
   */
  public abstract void setViewModel(@Nullable SearchChannelUkeViewModel viewModel);

  @Nullable
  public SearchChannelUkeViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Setting it marks the query-dependent text dirty and schedules a rebind.
   */
  public abstract void setDelegate(@Nullable SearchChannelDelegate delegate);

  @Nullable
  public SearchChannelDelegate getDelegate() {
    return mDelegate;
  }

  @NonNull
  public static ViewSearchChannelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewSearchChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent, the inflated root has no parent layout params until it is attached.
    return ViewDataBinding.<ViewSearchChannelBinding>inflateInternal(inflater, R.layout.view_search_channel, null, false, component);
  }

  @NonNull
  public static ViewSearchChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewSearchChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // With attachToParent true, the root is already added to parent when this returns.
    return ViewDataBinding.<ViewSearchChannelBinding>inflateInternal(inflater, R.layout.view_search_channel, parent, attachToParent, component);
  }

  public static ViewSearchChannelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewSearchChannelBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of view_search_channel, or the cast and lookup fail.
    return (ViewSearchChannelBinding)bind(component, view, R.layout.view_search_channel);
  }
}
