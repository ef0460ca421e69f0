package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;
import com.naver.vapp.base.widget.NoSwipeViewPager;
import com.naver.vapp.base.widget.PagerTabStripView;

/**
 * Binding for the discover chart fragment layout; each field holds one view of that layout, all
 * assigned once in the constructor and never null.
 */
public abstract class FragmentDiscoverChartBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final RelativeLayout chartTab;

  @NonNull
  public final PagerTabStripView chartTabContents;

  @NonNull
  public final LinearLayout chartTitle;

  @NonNull
  public final LinearLayout titleContainer;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final NoSwipeViewPager viewPager;

  /**
   * The view arguments arrive in the order the subclass pulls them out of its bindings array, so
   * that order must match the slots the subclass maps.
   */
  public FragmentDiscoverChartBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backIcon, RelativeLayout chartTab, PagerTabStripView chartTabContents,
      LinearLayout chartTitle, LinearLayout titleContainer, TextView titleTextView,
      NoSwipeViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backIcon = backIcon;
    this.chartTab = chartTab;
    this.chartTabContents = chartTabContents;
    this.chartTitle = chartTitle;
    this.titleContainer = titleContainer;
    this.titleTextView = titleTextView;
    this.viewPager = viewPager;
  }

  @NonNull
  public static FragmentDiscoverChartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDiscoverChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates without a parent and without attaching, so layout params from a parent are not
    // applied here.
    return ViewDataBinding.<FragmentDiscoverChartBinding>inflateInternal(inflater, R.layout.Z1, null, false, bindingComponent);
  }

  @NonNull
  public static FragmentDiscoverChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDiscoverChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    // When attachToRoot is true, root must be non-null for the inflated view to be added to it.
    return ViewDataBinding.<FragmentDiscoverChartBinding>inflateInternal(inflater, R.layout.Z1, root, attachToRoot, bindingComponent);
  }

  public static FragmentDiscoverChartBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDiscoverChartBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The view must be the root of the Z1 layout, or the cast to this binding type can fail.
    return (FragmentDiscoverChartBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.Z1);
  }
}
