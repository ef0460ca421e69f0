package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.naver.vapp.R;
import com.naver.vapp.ui.widget.AlphaPressedImageView;

import tv.vlive.ui.dialog.LoadingView;
import tv.vlive.ui.fanship.FanshipColorTheme;
import tv.vlive.ui.model.UpcomingTag;
import tv.vlive.ui.widget.PullToRefreshLayout;
import tv.vlive.ui.widget.RefreshView;

/**
 * Exposes the views of fragment_upcoming, including the included tag layout's own binding, plus
 * two bindable variables.
 */
public abstract class FragmentUpcomingBinding extends ViewDataBinding {
  @NonNull
  public final AlphaPressedImageView pressedImageView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final View dividerView;

  @NonNull
  public final ImageView iconImageView;

  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final PullToRefreshLayout pullToRefreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RefreshView refreshView;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final ViewUpcomingTagBinding upcomingTagBinding;

  @NonNull
  public final RelativeLayout baseLayout;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final FrameLayout errorFragmentLayout;

  /**
   * Set through setUpcomingTag. The implementation passes it on to upcomingTagBinding as its view
   * model.
   */
  @Bindable
  protected UpcomingTag mUpcomingTag;

  /**
   * Set through setFanshipColorTheme. Drives icons, colors and backgrounds in the implementation.
   */
  @Bindable
  protected FanshipColorTheme mFanshipColorTheme;

  /**
   * Every view arrives already looked up. upcomingTagBinding must be the binding of the included
   * view_upcoming_tag layout.
   */
  protected FragmentUpcomingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AlphaPressedImageView pressedImageView, TextView titleView, View dividerView,
      ImageView iconImageView, LoadingView loadingView, PullToRefreshLayout pullToRefreshLayout,
      RecyclerView recyclerView, RefreshView refreshView, RelativeLayout headerLayout,
      ViewUpcomingTagBinding upcomingTagBinding, RelativeLayout baseLayout,
      RelativeLayout titleLayout, TextView titleText, FrameLayout errorFragmentLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pressedImageView = pressedImageView;
    this.titleView = titleView;
    this.dividerView = dividerView;
    this.iconImageView = iconImageView;
    this.loadingView = loadingView;
    this.pullToRefreshLayout = pullToRefreshLayout;
    this.recyclerView = recyclerView;
    this.refreshView = refreshView;
    this.headerLayout = headerLayout;
    this.upcomingTagBinding = upcomingTagBinding;
    // Marks the included binding as contained in this one, so it is bound as part of this
    // binding's passes.
    setContainedBinding(this.upcomingTagBinding);
    this.baseLayout = baseLayout;
    this.titleLayout = titleLayout;
    this.titleText = titleText;
    this.errorFragmentLayout = errorFragmentLayout;
  }

  public abstract void setUpcomingTag(@Nullable UpcomingTag upcomingTag);

  @Nullable
  public UpcomingTag getUpcomingTag() {
    return mUpcomingTag;
  }

  public abstract void setFanshipColorTheme(@Nullable FanshipColorTheme fanshipColorTheme);

  @Nullable
  public FanshipColorTheme getFanshipColorTheme() {
    return mFanshipColorTheme;
  }

  /**
   * Uses the default binding component.
   */
  @NonNull
  public static FragmentUpcomingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentUpcomingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast holds only because this layout id is bound to this binding type.
    return (FragmentUpcomingBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_upcoming, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentUpcomingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentUpcomingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attach, the root gets no parent layout params.
    return (FragmentUpcomingBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_upcoming, null, false, component);
  }

  public static FragmentUpcomingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentUpcomingBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that was already inflated from fragment_upcoming.
    return (FragmentUpcomingBinding)bind(component, view, R.layout.fragment_upcoming);
  }
}
