package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;
import com.naver.vapp.base.bindingadapter.BindingAdapters;
import com.naver.vapp.shared.RxLifecycle;

/**
 * Binding for the moment screen, made up of layered containers plus the window-insets and
 * lifecycle variables.
 */
public abstract class FragmentMomentBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout playbackLayer;

  @NonNull
  public final FrameLayout timeBarLayer;

  @NonNull
  public final FrameLayout uiLayer;

  @NonNull
  public final FrameLayout videoLayer;

  /**
   * Stored only; in the implementation, setting it neither marks anything dirty nor triggers a
   * rebind.
   */
  @Bindable
  public BindingAdapters.WindowInsetsInfo windowInsetsInfo;

  /**
   * When this changes, the insets adapter on the UI layer is applied again with the new lifecycle.
   */
  @Bindable
  public RxLifecycle lifecycle;

  /**
   * Layer arguments are mapped to fields by position, so they must match the order the subclass
   * passes them in.
   */
  public FragmentMomentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout momentPlaybackLayer, FrameLayout momentTimeBarLayer, FrameLayout momentUiLayer,
      FrameLayout momentVideoLayer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.playbackLayer = momentPlaybackLayer;
    this.timeBarLayer = momentTimeBarLayer;
    this.uiLayer = momentUiLayer;
    this.videoLayer = momentVideoLayer;
  }

  /**
   * Changing this alone does not update any view.
   */
  public abstract void setWindowInsetsInfo(@Nullable BindingAdapters.WindowInsetsInfo windowInsetsInfo);

  @Nullable
  public BindingAdapters.WindowInsetsInfo getWindowInsetsInfo() {
    return windowInsetsInfo;
  }

  /**
   * Setting this schedules a rebind of the UI-layer insets.
   */
  public abstract void setLifecycle(@Nullable RxLifecycle lifecycle);

  @Nullable
  public RxLifecycle getLifecycle() {
    return lifecycle;
  }

  @NonNull
  public static FragmentMomentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMomentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMomentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The binding is created only for this layout resource.
    return ViewDataBinding.<FragmentMomentBinding>inflateInternal(inflater, R.layout.X2, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentMomentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMomentBinding>inflateInternal(inflater, R.layout.X2, null, false, component);
  }

  public static FragmentMomentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMomentBinding bind(@NonNull View view, @Nullable Object component) {
    // The view passed in must be the root of the matching layout.
    return (FragmentMomentBinding)bind(component, view, R.layout.X2);
  }
}
