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
import com.naver.vapp.base.widget.tableitem.TableHeader;

/**
 * Binding for table_header_item; model supplies the title text and the isMain styling.
 */
public abstract class TableHeaderItemBinding extends ViewDataBinding {
  @Bindable
  public TableHeader model;

  /**
   * This binding registers no LiveData, so the local field count is 0.
   */
  public TableHeaderItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @Nullable
  public TableHeader getModel() {
    return model;
  }

  public abstract void setModel(@Nullable TableHeader model);

  @NonNull
  public static TableHeaderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TableHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TableHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The layout is inflated with no parent and never attached.
    return ViewDataBinding.<TableHeaderItemBinding>inflateInternal(inflater, R.layout.table_header_item, null, false, component);
  }

  @Deprecated
  @NonNull
  public static TableHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TableHeaderItemBinding>inflateInternal(inflater, R.layout.table_header_item, root, attachToRoot, component);
  }

  public static TableHeaderItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TableHeaderItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must come from table_header_item for the cast to succeed.
    return (TableHeaderItemBinding)bind(component, view, R.layout.table_header_item);
  }
}
