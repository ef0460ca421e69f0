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

import tv.vlive.ui.viewmodel.RankingChannelViewModel;

/**
 * Base for the view_channel_chart layout, bound to a RankingChannelViewModel.
 */
public abstract class ViewChannelChartBinding extends ViewDataBinding {
  @NonNull
  public final TextView textView;

  @NonNull
  public final IncludeDefaultFace5656Binding includeDefaultFace;

  @Bindable
  protected RankingChannelViewModel mViewModel;

  protected ViewChannelChartBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textView, IncludeDefaultFace5656Binding includeDefaultFace) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textView = textView;
    this.includeDefaultFace = includeDefaultFace;
    // Registering the included face layout as a contained binding routes its rebind requests
    // through this binding.
    setContainedBinding(this.includeDefaultFace);
  }

  /**
   * Implementations store the value in mViewModel, so getViewModel returns what was last set.
   */
  public abstract void setViewModel(@Nullable RankingChannelViewModel viewModel);

  @Nullable
  public RankingChannelViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ViewChannelChartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static ViewChannelChartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewChannelChartBinding>inflateInternal(inflater, R.layout.view_channel_chart, root, attachToRoot, component);
  }

  @NonNull
  public static ViewChannelChartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static ViewChannelChartBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ViewChannelChartBinding>inflateInternal(inflater, R.layout.view_channel_chart, null, false, component);
  }

  /**
   * Binds an existing view inflated from view_channel_chart, using DataBindingUtil's default
   * component.
   */
  public static ViewChannelChartBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static ViewChannelChartBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewChannelChartBinding)bind(component, view, R.layout.view_channel_chart);
  }
}
