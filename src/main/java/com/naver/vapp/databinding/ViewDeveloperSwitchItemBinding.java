package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;
import com.naver.vapp.base.widget.SwitchView;
import com.naver.vapp.ui.globaltab.more.setting.DeveloperFragment;

/**
 * Binding for layout R.layout.lf; it shows a SwitchItem's title, description and checked state.
 */
public abstract class ViewDeveloperSwitchItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView description;

  @NonNull
  public final View divider;

  @NonNull
  public final Guideline leftPadding;

  @NonNull
  public final Guideline rightPadding;

  @NonNull
  public final SwitchView switchButton;

  @NonNull
  public final TextView title;

  @NonNull
  public final Space titleSpace;

  /**
   * Not observed, so changes inside the item show only after setItem or invalidateAll.
   */
  @Bindable
  public DeveloperFragment.SwitchItem mItem;

  public ViewDeveloperSwitchItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView description, View divider, Guideline leftPadding,
      Guideline rightPadding, SwitchView switchButton, TextView title, Space titleSpace) {
    super(_bindingComponent, _root, _localFieldCount);
    this.description = description;
    this.divider = divider;
    this.leftPadding = leftPadding;
    this.rightPadding = rightPadding;
    this.switchButton = switchButton;
    this.title = title;
    this.titleSpace = titleSpace;
  }

  /**
   * Implementations mark the item dirty and request a rebind; the view updates on the next
   * executeBindings.
   */
  public abstract void setItem(@Nullable DeveloperFragment.SwitchItem item);

  @Nullable
  public DeveloperFragment.SwitchItem getItem() {
    return mItem;
  }

  @NonNull
  public static ViewDeveloperSwitchItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewDeveloperSwitchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewDeveloperSwitchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewDeveloperSwitchItemBinding>inflateInternal(inflater, R.layout.lf, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ViewDeveloperSwitchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewDeveloperSwitchItemBinding>inflateInternal(inflater, R.layout.lf, null, false, component);
  }

  public static ViewDeveloperSwitchItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewDeveloperSwitchItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from R.layout.lf.
    return (ViewDeveloperSwitchItemBinding)bind(component, view, R.layout.lf);
  }
}
