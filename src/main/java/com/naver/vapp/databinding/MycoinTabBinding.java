package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;
import com.naver.vapp.R;

/**
 * Binding for the tab layout, whose root holds a single TabLayout.
 */
public abstract class MycoinTabBinding extends ViewDataBinding {
  @NonNull
  public final TabLayout tabLayout;

  public MycoinTabBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TabLayout tabLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayout = tabLayout;
  }

  /**
   * Passing null for root with attachToRoot false returns an unattached view; layout params from a
   * parent are then not applied.
   */
  @NonNull
  public static MycoinTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MycoinTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MycoinTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate and bind overload ends up on layout sb, so the returned binding always matches
    // that layout.
    return ViewDataBinding.<MycoinTabBinding>inflateInternal(inflater, R.layout.sb, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static MycoinTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MycoinTabBinding>inflateInternal(inflater, R.layout.sb, null, false, component);
  }

  public static MycoinTabBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MycoinTabBinding bind(@NonNull View view, @Nullable Object component) {
    // bind fails if the view was not inflated from layout sb.
    return (MycoinTabBinding)bind(component, view, R.layout.sb);
  }
}
