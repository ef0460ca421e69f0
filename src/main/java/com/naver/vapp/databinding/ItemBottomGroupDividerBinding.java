package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;

/**
 * Data binding base for the group divider row, exposing only a darkMode variable.
 */
public abstract class ItemBottomGroupDividerBinding extends ViewDataBinding {
  @Bindable
  public Boolean mDarkMode;

  /**
   * Local field count comes from the implementation; the divider has no child views bound.
   */
  public ItemBottomGroupDividerBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Stores the value; what happens with it is up to the implementation.
   */
  public abstract void setDarkMode(@Nullable Boolean darkMode);

  @Nullable
  public Boolean getDarkMode() {
    return mDarkMode;
  }

  @NonNull
  public static ItemBottomGroupDividerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates detached from any parent; deprecated in favour of the default component.
   */
  @Deprecated
  @NonNull
  public static ItemBottomGroupDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemBottomGroupDividerBinding>inflateInternal(inflater, R.layout.W5, null, false, component);
  }

  @NonNull
  public static ItemBottomGroupDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemBottomGroupDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemBottomGroupDividerBinding>inflateInternal(inflater, R.layout.W5, root, attachToRoot, component);
  }

  public static ItemBottomGroupDividerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the generic result, so a view from another layout fails here.
   */
  @Deprecated
  public static ItemBottomGroupDividerBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemBottomGroupDividerBinding)bind(component, view, R.layout.W5);
  }
}
