package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.naver.vapp.R;
import com.naver.vapp.base.bindingadapter.BindingAdapters;

/**
 * Binding for layout k2, with a single variable, windowInsets.
 */
public abstract class FragmentEntryMomentBinding extends ViewDataBinding {
  /**
   * Set only through setWindowInsets; no field watches it for changes.
   */
  @Bindable
  public BindingAdapters.WindowInsetsInfo mWindowInsets;

  @NonNull
  public final FrameLayout momentEntryMoreLayout;

  @NonNull
  public final ViewPager2 momentViewPager;

  public FragmentEntryMomentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout momentEntryMoreLayout, ViewPager2 momentViewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.momentEntryMoreLayout = momentEntryMoreLayout;
    this.momentViewPager = momentViewPager;
  }

  /**
   * Implemented in the subclass, where it stores the value without requesting a rebind.
   */
  public abstract void setWindowInsets(@Nullable BindingAdapters.WindowInsetsInfo windowInsets);

  @Nullable
  public BindingAdapters.WindowInsetsInfo getWindowInsets() {
    return mWindowInsets;
  }

  @NonNull
  public static FragmentEntryMomentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentEntryMomentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root is inflated detached, so the caller has to attach it.
    return ViewDataBinding.inflateInternal(inflater, R.layout.k2, null, false, component);
  }

  @NonNull
  public static FragmentEntryMomentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentEntryMomentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, root must not be null for the view to be added.
    return ViewDataBinding.<FragmentEntryMomentBinding>inflateInternal(inflater, R.layout.k2, root, attachToRoot, component);
  }

  public static FragmentEntryMomentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEntryMomentBinding bind(@NonNull View view, @Nullable Object component) {
    // The view passed in has to belong to layout k2.
    return (FragmentEntryMomentBinding)bind(component, view, R.layout.k2);
  }
}
