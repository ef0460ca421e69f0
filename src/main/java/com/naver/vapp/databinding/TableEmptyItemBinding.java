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
import com.naver.vapp.base.widget.tableitem.TableEmpty;

/**
 * Binding for table_empty_item, a spacer row whose size and colour come from model.
 */
public abstract class TableEmptyItemBinding extends ViewDataBinding {
  @Bindable
  public TableEmpty model;

  /**
   * No LiveData is observed, so the Impl passes 0 for the local field count.
   */
  public TableEmptyItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @Nullable
  public TableEmpty getModel() {
    return model;
  }

  public abstract void setModel(@Nullable TableEmpty model);

  @NonNull
  public static TableEmptyItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TableEmptyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TableEmptyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The layout is inflated with no parent and never attached.
    return ViewDataBinding.<TableEmptyItemBinding>inflateInternal(inflater, R.layout.table_empty_item, null, false, component);
  }

  @Deprecated
  @NonNull
  public static TableEmptyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TableEmptyItemBinding>inflateInternal(inflater, R.layout.table_empty_item, root, attachToRoot, component);
  }

  public static TableEmptyItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TableEmptyItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must come from table_empty_item for the cast to succeed.
    return (TableEmptyItemBinding)bind(component, view, R.layout.table_empty_item);
  }
}
