package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;

/**
 * Abstract holder for the views of fragment_wrap_selector; a generated subclass supplies the
 * instance.
 */
public abstract class FragmentWrapSelectorBinding extends ViewDataBinding {
  @NonNull
  public final View dimView;

  @NonNull
  public final LinearLayout panel;

  @NonNull
  public final ScrollView scrollView;

  /**
   * dim and scroll are stored as dimView and scrollView, in this order, so callers must keep dim,
   * panel, scroll.
   */
  public FragmentWrapSelectorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View dim, LinearLayout panel, ScrollView scroll) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dimView = dim;
    this.panel = panel;
    this.scrollView = scroll;
  }

  public static FragmentWrapSelectorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWrapSelectorBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result to this type, so the view must come from fragment_wrap_selector or the cast
    // fails.
    return (FragmentWrapSelectorBinding)bind(component, view, R.layout.fragment_wrap_selector);
  }

  @NonNull
  public static FragmentWrapSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentWrapSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentWrapSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passes the layout id straight through; root may be null only when attachToRoot is false.
    return (FragmentWrapSelectorBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_wrap_selector, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentWrapSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so root layout params from the XML are not applied.
    return (FragmentWrapSelectorBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_wrap_selector, null, false, component);
  }
}
