package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.naver.vapp.R;

/**
 * Binding for the purchases container layout; it holds views only and has no bindable variables.
 */
public abstract class FragmentPurchasesContainerBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final CollapsingToolbarLayout titleContainer;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Views are passed in the order the subclass reads them from its bindings array; keep that order
   * in step with this constructor.
   */
  public FragmentPurchasesContainerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView backIcon, TabLayout tabLayout,
      CollapsingToolbarLayout titleContainer, TextView titleTextView, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backIcon = backIcon;
    this.tabLayout = tabLayout;
    this.titleContainer = titleContainer;
    this.titleTextView = titleTextView;
    this.viewPager = viewPager;
  }

  @Deprecated
  @NonNull
  public static FragmentPurchasesContainerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // The root is not attached here; the caller adds it to a parent.
    return ViewDataBinding.<FragmentPurchasesContainerBinding>inflateInternal(inflater, R.layout.a4, null, false, component);
  }

  public static FragmentPurchasesContainerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPurchasesContainerBinding bind(
      @NonNull View view, @Nullable Object component) {
    // Binds an existing view tree; it must come from this layout.
    return (FragmentPurchasesContainerBinding)ViewDataBinding.bind(component, view, R.layout.a4);
  }

  @NonNull
  public static FragmentPurchasesContainerBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentPurchasesContainerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; attachToRoot decides whether root receives the tree.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPurchasesContainerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentPurchasesContainerBinding>inflateInternal(inflater, R.layout.a4, root, attachToRoot, component);
  }
}
