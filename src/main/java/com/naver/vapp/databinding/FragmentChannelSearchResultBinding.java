package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.naver.vapp.R;
import com.naver.vapp.ui.widget.AlphaPressedLinearLayout;

import tv.vlive.ui.channelhome.search.ChannelSearchResultFragment;
import tv.vlive.ui.dialog.LoadingView;
import tv.vlive.ui.fanship.FanshipColorTheme;
import tv.vlive.ui.widget.PullToRefreshLayout;
import tv.vlive.ui.widget.RefreshView;

/**
 * Binding for R.layout.fragment_channel_search_result. It holds text, fragment and colorTheme and
 * exposes seven views that have ids.
 */
public abstract class FragmentChannelSearchResultBinding extends ViewDataBinding {
  /**
   * Shown in the layout's one bound text view.
   */
  @Bindable
  protected String mText;

  /**
   * Used only when pressableLayout is clicked, where it opens the year list. While it is null the
   * click does nothing.
   */
  @Bindable
  protected ChannelSearchResultFragment mFragment;

  /**
   * Only bgColor2 is read, for the root background. A null theme gives colour 0.
   */
  @Bindable
  protected FanshipColorTheme mColorTheme;

  @NonNull
  public final FrameLayout errorFragment;

  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final PullToRefreshLayout pullToRefresh;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout refreshLayout;

  @NonNull
  public final RefreshView refreshView;

  /**
   * The only view in this layout with a click listener.
   */
  @NonNull
  public final AlphaPressedLinearLayout pressableLayout;

  protected FragmentChannelSearchResultBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout errorFragment, LoadingView loadingView,
      PullToRefreshLayout pullToRefresh, RecyclerView recyclerView, LinearLayout refreshLayout,
      RefreshView refreshView, AlphaPressedLinearLayout pressableLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.errorFragment = errorFragment;
    this.loadingView = loadingView;
    this.pullToRefresh = pullToRefresh;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.refreshView = refreshView;
    this.pressableLayout = pressableLayout;
  }

  public abstract void setText(@Nullable String text);

  @Nullable
  public String getText() {
    return mText;
  }

  public abstract void setFragment(@Nullable ChannelSearchResultFragment fragment);

  @Nullable
  public ChannelSearchResultFragment getFragment() {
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
  public static FragmentChannelSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentChannelSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentChannelSearchResultBinding>inflateInternal(inflater, R.layout.fragment_channel_search_result, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentChannelSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentChannelSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentChannelSearchResultBinding>inflateInternal(inflater, R.layout.fragment_channel_search_result, null, false, component);
  }

  /**
   * The view must be the root of fragment_channel_search_result.
   */
  public static FragmentChannelSearchResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentChannelSearchResultBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentChannelSearchResultBinding)bind(component, view, R.layout.fragment_channel_search_result);
  }
}
