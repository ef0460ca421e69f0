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

import tv.vlive.ui.viewmodel.RankingVideoViewModel;
import tv.vlive.ui.widget.StableFlexboxLayout;
import tv.vlive.ui.widget.VideoImageView;
import tv.vlive.ui.widget.WatchedProgressView;

/**
 * Base type for the view_video_chart layout; it exposes six views and binds a
 * RankingVideoViewModel.
 */
public abstract class ViewVideoChartBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView authorText;

  @NonNull
  public final TextView countText;

  @NonNull
  public final VideoImageView thumbnail;

  @NonNull
  public final StableFlexboxLayout tagsLayout;

  @NonNull
  public final WatchedProgressView progressView;

  @Bindable
  protected RankingVideoViewModel mViewModel;

  /**
   * The view arguments come from the generated subclass in layout order; _localFieldCount is the
   * number of observed fields.
   */
  protected ViewVideoChartBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, TextView authorText, TextView countText, VideoImageView thumbnail,
      StableFlexboxLayout tagsLayout, WatchedProgressView progressView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.authorText = authorText;
    this.countText = countText;
    this.thumbnail = thumbnail;
    this.tagsLayout = tagsLayout;
    this.progressView = progressView;
  }

  /**
   * The implementation stores the model, marks it dirty and schedules a rebind.
   */
  public abstract void setViewModel(@Nullable RankingVideoViewModel viewModel);

  @Nullable
  public RankingVideoViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ViewVideoChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component installed for the app.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewVideoChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // With attachToRoot false, root only supplies layout params to the inflated view.
    return ViewDataBinding.<ViewVideoChartBinding>inflateInternal(inflater, R.layout.view_video_chart, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ViewVideoChartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewVideoChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent, so no container layout params apply.
    return ViewDataBinding.<ViewVideoChartBinding>inflateInternal(inflater, R.layout.view_video_chart, null, false, bindingComponent);
  }

  public static ViewVideoChartBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewVideoChartBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The view must be the root of a view_video_chart layout, or the cast fails.
    return (ViewVideoChartBinding)bind(bindingComponent, view, R.layout.view_video_chart);
  }
}
