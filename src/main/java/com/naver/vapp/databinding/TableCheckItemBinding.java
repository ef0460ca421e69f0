package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;
import com.naver.vapp.base.widget.tableitem.TableCheck;

/**
 * Binding for the table_check_item layout; the views are fixed at construction and model is the
 * single bindable variable.
 */
public abstract class TableCheckItemBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout arrowArea;

  @NonNull
  public final ImageView checkIcon;

  @NonNull
  public final TextView mainTitle;

  @NonNull
  public final TextView subTitle;

  @Bindable
  public TableCheck model;

  /**
   * The view arguments arrive in the order arrowArea, check icon, main title, sub title, which
   * matches the order the Impl passes its bindings array slots 4, 3, 1 and 2.
   */
  public TableCheckItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout arrowArea, ImageView check, TextView tvMainTitle, TextView tvSubTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arrowArea = arrowArea;
    this.checkIcon = check;
    this.mainTitle = tvMainTitle;
    this.subTitle = tvSubTitle;
  }

  @Nullable
  public TableCheck getModel() {
    return model;
  }

  /**
   * Implementations must mark the model dirty and request a rebind so the views pick up the new
   * value.
   */
  public abstract void setModel(@Nullable TableCheck model);

  @NonNull
  public static TableCheckItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TableCheckItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TableCheckItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The layout is inflated with no parent and never attached, so the caller places the root view
    // itself.
    return ViewDataBinding.<TableCheckItemBinding>inflateInternal(inflater, R.layout.table_check_item, null, false, component);
  }

  @Deprecated
  @NonNull
  public static TableCheckItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TableCheckItemBinding>inflateInternal(inflater, R.layout.table_check_item, root, attachToRoot, component);
  }

  public static TableCheckItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TableCheckItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from table_check_item; a view from another layout
    // gives a binding of a different type.
    return (TableCheckItemBinding)bind(component, view, R.layout.table_check_item);
  }
}
