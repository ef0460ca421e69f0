package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;
import com.naver.vapp.base.uke.viewmodel.DeprecatedVideoViewModel;
import com.naver.vapp.base.widget.RatioFrameLayout;
import tv.vlive.ui.widget.StableFlexboxLayout;
import com.naver.vapp.base.widget.WatchedProgressView;

/**
 * Binding for R.layout.sj. It exposes eleven views to callers and holds two variables,
 * mHideChannel and mViewModel, whose setters are abstract.
 */
public abstract class ViewVideoBinding extends ViewDataBinding {
  @NonNull
  public final TextView commentCountView;

  @NonNull
  public final StableFlexboxLayout detailLayout;

  @NonNull
  public final TextView heartCountView;

  @NonNull
  public final TextView playCountView;

  @NonNull
  public final LinearLayout playerContentTitleInfoLayout;

  @NonNull
  public final RatioFrameLayout playerLayout;

  @NonNull
  public final FrameLayout profileLayout;

  @NonNull
  public final ImageView shareImageView;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final TextView tryPaidPreviewView;

  @NonNull
  public final WatchedProgressView watchedProgress;

  @Bindable
  public boolean mHideChannel;

  @Bindable
  public DeprecatedVideoViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass may register. The views are
   * positional and must come in the same order as the fields they fill.
   */
  public ViewVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView commentCountView, StableFlexboxLayout detailLayout, TextView heartCountView,
      TextView playCountView, LinearLayout playerContentTitleInfoLayout,
      RatioFrameLayout playerLayout, FrameLayout profileLayout, ImageView shareImageView,
      TextView titleTextView, TextView tryPaidPreviewView, WatchedProgressView watchedProgress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commentCountView = commentCountView;
    this.detailLayout = detailLayout;
    this.heartCountView = heartCountView;
    this.playCountView = playCountView;
    this.playerContentTitleInfoLayout = playerContentTitleInfoLayout;
    this.playerLayout = playerLayout;
    this.profileLayout = profileLayout;
    this.shareImageView = shareImageView;
    this.titleTextView = titleTextView;
    this.tryPaidPreviewView = tryPaidPreviewView;
    this.watchedProgress = watchedProgress;
  }

  public abstract void setHideChannel(boolean hideChannel);

  /**
   * Reads the stored flag only. Changing it goes through setHideChannel, so a rebind is scheduled.
   */
  public boolean isHideChannel() {
    return mHideChannel;
  }

  public abstract void setViewModel(@Nullable DeprecatedVideoViewModel viewModel);

  /**
   * Null until setViewModel is called. Click handling reads this field again on every click.
   */
  @Nullable
  public DeprecatedVideoViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ViewVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot false, root only supplies layout params and the view is not added to it.
   */
  @NonNull
  public static ViewVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.sj, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ViewVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.sj, null, false, component);
  }

  /**
   * The view must be the root of an inflated R.layout.sj; the default component is used.
   */
  public static ViewVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewVideoBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewVideoBinding)bind(component, view, R.layout.sj);
  }
}
