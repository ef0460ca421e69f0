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
 * Base binding for a selector row with an icon and a title. It holds the selector fragment and the
 * selected item as bindable variables, with the setters implemented by the concrete binding.
 */
public abstract class ViewFanshipSelectorItemIconAndTextBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView title;

  /**
   * Set this through setSelectorFragment so that the binding is told about the change.
   */
  @Bindable
  public SelectorFragment mSelectorFragment;

  /**
   * Set this through setSelectedItem. Writing the field directly does not go through the binding's
   * setter.
   */
  @Bindable
  public SelectorFragment.Item mSelectedItem;

  public ViewFanshipSelectorItemIconAndTextBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView icon, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.title = title;
  }

  public abstract void setSelectorFragment(@Nullable SelectorFragment SelectorFragment);

  @Nullable
  public SelectorFragment getSelectorFragment() {
    return mSelectorFragment;
  }

  public abstract void setSelectedItem(@Nullable SelectorFragment.Item SelectedItem);

  @Nullable
  public SelectorFragment.Item getSelectedItem() {
    return mSelectedItem;
  }

  /**
   * Every inflate and bind overload resolves to the same layout resource, which keeps them in
   * step.
   */
  @NonNull
  public static ViewFanshipSelectorItemIconAndTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; the overloads that take a component are deprecated.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewFanshipSelectorItemIconAndTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewFanshipSelectorItemIconAndTextBinding>inflateInternal(inflater, R.layout.Sf, root, attachToRoot, component);
  }

  @NonNull
  public static ViewFanshipSelectorItemIconAndTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewFanshipSelectorItemIconAndTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewFanshipSelectorItemIconAndTextBinding>inflateInternal(inflater, R.layout.Sf, null, false, component);
  }

  /**
   * The cast assumes the view comes from this layout.
   */
  public static ViewFanshipSelectorItemIconAndTextBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewFanshipSelectorItemIconAndTextBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ViewFanshipSelectorItemIconAndTextBinding)bind(component, view, R.layout.Sf);
  }
}
