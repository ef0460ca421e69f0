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
import com.naver.vapp.base.uke.viewmodel.UkeVideoViewModel;
import tv.vlive.ui.widget.StableFlexboxLayout;
import com.naver.vapp.base.widget.VideoImageView;
import com.naver.vapp.base.widget.WatchedProgressView;

/**
 * Binding base for a lower-ranked video chart row, exposing its counts, title, thumbnail, status
 * layouts and watch-progress view.
 */
public abstract class ViewChartLowrankVideoBinding extends ViewDataBinding {
  @NonNull
  public final StableFlexboxLayout channelNameLayout;

  @NonNull
  public final TextView commentCountView;

  @NonNull
  public final TextView heartCountView;

  @NonNull
  public final TextView playCountView;

  @NonNull
  public final StableFlexboxLayout statusLayout;

  @NonNull
  public final VideoImageView thumbImageView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final WatchedProgressView watchedProgressView;

  @Bindable
  public UkeVideoViewModel mViewModel;

  /**
   * Constructor parameter names differ from the field names they fill; the assignment order below
   * is what maps them.
   */
  public ViewChartLowrankVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      StableFlexboxLayout channelNameLayout, TextView commentcountTextView,
      TextView heartcountTextView, TextView playcountTextView, StableFlexboxLayout statusLayout,
      VideoImageView thumbImageView, TextView titleTextView, WatchedProgressView watchedProgress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.channelNameLayout = channelNameLayout;
    this.commentCountView = commentcountTextView;
    this.heartCountView = heartcountTextView;
    this.playCountView = playcountTextView;
    this.statusLayout = statusLayout;
    this.thumbImageView = thumbImageView;
    this.titleView = titleTextView;
    this.watchedProgressView = watchedProgress;
  }

  /**
   * Implementations mark the view model dirty and rebind; a null model clears text, zeroes counts
   * and hides the playing progress.
   */
  public abstract void setViewModel(@Nullable UkeVideoViewModel viewModel);

  @Nullable
  public UkeVideoViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ViewChartLowrankVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewChartLowrankVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewChartLowrankVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach.
    return (ViewChartLowrankVideoBinding) ViewDataBinding.inflateInternal(inflater, R.layout.Ce, null, false, component);
  }

  public static ViewChartLowrankVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewChartLowrankVideoBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Throws if the view does not come from this layout.
    return (ViewChartLowrankVideoBinding) ViewDataBinding.bind(component, view, R.layout.Ce);
  }

  @NonNull
  @Deprecated
  public static ViewChartLowrankVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // root only provides layout parameters unless attachToRoot is true.
    return (ViewChartLowrankVideoBinding) ViewDataBinding.inflateInternal(inflater, R.layout.Ce, root, attachToRoot, component);
  }
}
