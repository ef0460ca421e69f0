package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;
import com.naver.vapp.base.widget.selector.SelectorFragment;

/**
 * Binding for layout R.layout.ti: an icon and title row, driven by an Item and a SelectorFragment.
 */
public abstract class ViewSelectorItemIconAndTextBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView title;

  /**
   * Assign through setItem; a direct write to this field is not shown until another rebind.
   */
  @Bindable
  public SelectorFragment.Item mItem;

  @Bindable
  public SelectorFragment mFragment;

  public ViewSelectorItemIconAndTextBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView icon, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.title = title;
  }

  /**
   * Implementations raise the item dirty bit so the icon and title refresh on the next pass.
   */
  public abstract void setItem(@Nullable SelectorFragment.Item item);

  @Nullable
  public SelectorFragment.Item getItem() {
    return mItem;
  }

  public abstract void setFragment(@Nullable SelectorFragment fragment);

  @Nullable
  public SelectorFragment getFragment() {
    return mFragment;
  }

  @NonNull
  public static ViewSelectorItemIconAndTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewSelectorItemIconAndTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewSelectorItemIconAndTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Inflates R.layout.ti into the given parent, attaching only if attachToParent is true.
    return ViewDataBinding.<ViewSelectorItemIconAndTextBinding>inflateInternal(inflater, R.layout.ti, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static ViewSelectorItemIconAndTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewSelectorItemIconAndTextBinding>inflateInternal(inflater, R.layout.ti, null, false, component);
  }

  public static ViewSelectorItemIconAndTextBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewSelectorItemIconAndTextBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Fails unless the view was inflated from R.layout.ti.
    return (ViewSelectorItemIconAndTextBinding)bind(component, view, R.layout.ti);
  }
}
