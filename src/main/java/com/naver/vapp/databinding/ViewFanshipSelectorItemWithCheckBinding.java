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
 * Base for the checkable selector row: a check mark and a title, bound to an item and a handler.
 */
public abstract class ViewFanshipSelectorItemWithCheckBinding extends ViewDataBinding {
  @NonNull
  public final ImageView checkView;

  @NonNull
  public final TextView titleView;

  /**
   * Set this through setItem, which also marks the binding dirty and notifies observers. Assigning
   * the field directly does neither.
   */
  @Bindable
  public SelectorFragment.Item mItem;

  /**
   * Set this through setHandler. The handler is only read when the row is clicked.
   */
  @Bindable
  public SelectorFragment mHandler;

  public ViewFanshipSelectorItemWithCheckBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView checkView, TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkView = checkView;
    this.titleView = titleView;
  }

  public abstract void setItem(@Nullable SelectorFragment.Item item);

  @Nullable
  public SelectorFragment.Item getItem() {
    return mItem;
  }

  public abstract void setHandler(@Nullable SelectorFragment handler);

  @Nullable
  public SelectorFragment getHandler() {
    return mHandler;
  }

  /**
   * Inflates with no parent and does not attach. The caller must add the returned root view
   * itself.
   */
  @NonNull
  public static ViewFanshipSelectorItemWithCheckBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewFanshipSelectorItemWithCheckBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Uses the given binding component instead of the default one.
   */
  @Deprecated
  @NonNull
  public static ViewFanshipSelectorItemWithCheckBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    return (ViewFanshipSelectorItemWithCheckBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_fanship_selector_item_with_check, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static ViewFanshipSelectorItemWithCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (ViewFanshipSelectorItemWithCheckBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_fanship_selector_item_with_check, null, false, bindingComponent);
  }

  /**
   * The view must be the root of view_fanship_selector_item_with_check.
   */
  public static ViewFanshipSelectorItemWithCheckBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewFanshipSelectorItemWithCheckBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (ViewFanshipSelectorItemWithCheckBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.view_fanship_selector_item_with_check);
  }
}
