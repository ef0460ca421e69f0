package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;

import tv.vlive.ui.channelhome.search.ChannelSearchFragment;
import tv.vlive.ui.fanship.FanshipColorTheme;
import tv.vlive.ui.home.search.SearchBar;

/**
 * Binding for R.layout.fragment_channel_search. It exposes the five views that have ids and holds
 * two bindable variables, fragment and colorTheme, which the subclass applies.
 */
public abstract class FragmentChannelSearchBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout blindLayout;

  @NonNull
  public final FrameLayout resultFragment;

  @NonNull
  public final FrameLayout yearFragment;

  @NonNull
  public final SearchBar searchBar;

  @NonNull
  public final RelativeLayout titleLayout;

  /**
   * Read only when a click arrives, not while binding. Clicks do nothing while it is null.
   */
  @Bindable
  protected ChannelSearchFragment mFragment;

  /**
   * May be null; the binding then applies colour 0, null drawables and channelplus false.
   */
  @Bindable
  protected FanshipColorTheme mColorTheme;

  protected FragmentChannelSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout blindLayout, FrameLayout resultFragment, FrameLayout yearFragment,
      SearchBar searchBar, RelativeLayout titleLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.blindLayout = blindLayout;
    this.resultFragment = resultFragment;
    this.yearFragment = yearFragment;
    this.searchBar = searchBar;
    this.titleLayout = titleLayout;
  }

  public abstract void setFragment(@Nullable ChannelSearchFragment fragment);

  @Nullable
  public ChannelSearchFragment getFragment() {
    return mFragment;
  }

  public abstract void setColorTheme(@Nullable FanshipColorTheme colorTheme);

  @Nullable
  public FanshipColorTheme getColorTheme() {
    return mColorTheme;
  }

  /**
   * root supplies the layout params; the view is added to it only when attachToRoot is true.
   */
  @NonNull
  public static FragmentChannelSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentChannelSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentChannelSearchBinding>inflateInternal(inflater, R.layout.fragment_channel_search, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the layout params are not resolved against any container.
   */
  @NonNull
  public static FragmentChannelSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentChannelSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentChannelSearchBinding>inflateInternal(inflater, R.layout.fragment_channel_search, null, false, component);
  }

  /**
   * The view must be the root of fragment_channel_search.
   */
  public static FragmentChannelSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentChannelSearchBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentChannelSearchBinding)bind(component, view, R.layout.fragment_channel_search);
  }
}
