package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;
import com.naver.vapp.ui.moment.viewmodel.MomentTimeBarViewModel;

/**
 * Base binding for fragment_moment_time_bar; a progress bar driven by MomentTimeBarViewModel.
 */
public abstract class FragmentMomentTimeBarBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar progressBar;

  /**
   * Written only through setViewModel; setting the field directly skips the dirty flag and leaves
   * the view stale.
   */
  @Bindable
  public MomentTimeBarViewModel mViewModel;

  /**
   * The parameter is named progress but is stored in progressBar.
   */
  public FragmentMomentTimeBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar progress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progress;
  }

  @Deprecated
  @NonNull
  public static FragmentMomentTimeBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false means the root is returned detached.
    return (FragmentMomentTimeBarBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_moment_time_bar, null, false, component);
  }

  public static FragmentMomentTimeBarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMomentTimeBarBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Fails with a cast error if the view was inflated from another layout.
    return (FragmentMomentTimeBarBinding)ViewDataBinding.bind(component, view, R.layout.fragment_moment_time_bar);
  }

  @NonNull
  public static FragmentMomentTimeBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMomentTimeBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean rootTag) {
    return inflate(inflater, parent, rootTag, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMomentTimeBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean rootTag, @Nullable Object component) {
    return (FragmentMomentTimeBarBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_moment_time_bar, parent, rootTag, component);
  }

  @Nullable
  public MomentTimeBarViewModel getViewModel() {
    // Null until setViewModel has been called.
    return mViewModel;
  }

  /**
   * The implementation marks the binding dirty and schedules a rebind.
   */
  public abstract void setViewModel(@Nullable MomentTimeBarViewModel viewModel);
}
