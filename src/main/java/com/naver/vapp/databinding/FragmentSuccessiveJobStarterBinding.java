package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;

/**
 * Binding whose only reference is the root layout itself.
 */
public abstract class FragmentSuccessiveJobStarterBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout layoutSuccessiveJob;

  /**
   * layoutSuccessiveJob is the root view of the layout, not a child.
   */
  public FragmentSuccessiveJobStarterBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout layoutSuccessiveJob) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutSuccessiveJob = layoutSuccessiveJob;
  }

  public static FragmentSuccessiveJobStarterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSuccessiveJobStarterBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binding a view from another layout fails the cast.
    return (FragmentSuccessiveJobStarterBinding)bind(component, view, R.layout.B4);
  }

  @NonNull
  public static FragmentSuccessiveJobStarterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSuccessiveJobStarterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The component comes from DataBindingUtil's current default and may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSuccessiveJobStarterBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSuccessiveJobStarterBinding>inflateInternal(inflater, R.layout.B4, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentSuccessiveJobStarterBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // This returns a detached root that the caller must add to a parent.
    return ViewDataBinding.<FragmentSuccessiveJobStarterBinding>inflateInternal(inflater, R.layout.B4, null, false, component);
  }
}
