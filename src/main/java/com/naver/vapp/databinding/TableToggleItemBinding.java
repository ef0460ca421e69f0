package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;
import com.naver.vapp.base.widget.SwitchView;
import com.naver.vapp.base.widget.tableitem.TableToggle;

/**
 * Binding for table_toggle_item, with the same shape as the check item but a SwitchView in place
 * of the check icon.
 */
public abstract class TableToggleItemBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout arrowArea;

  @NonNull
  public final SwitchView switchButton;

  @NonNull
  public final TextView mainTitle;

  @NonNull
  public final TextView subTitle;

  @Bindable
  public TableToggle mModel;

  /**
   * Views are assigned in the order the generated Impl passes them, which is arrow area, switch,
   * main title and then sub title.
   */
  public TableToggleItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout arrowArea, SwitchView switchButton, TextView tvMainTitle, TextView tvSubTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arrowArea = arrowArea;
    this.switchButton = switchButton;
    this.mainTitle = tvMainTitle;
    this.subTitle = tvSubTitle;
  }

  @Nullable
  public TableToggle getModel() {
    return mModel;
  }

  /**
   * Implementations must mark the model dirty and request a rebind.
   */
  public abstract void setModel(@Nullable TableToggle model);

  @NonNull
  public static TableToggleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TableToggleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TableToggleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The layout is inflated with no parent and never attached.
    return ViewDataBinding.<TableToggleItemBinding>inflateInternal(inflater, R.layout.table_toggle_item, null, false, component);
  }

  @Deprecated
  @NonNull
  public static TableToggleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TableToggleItemBinding>inflateInternal(inflater, R.layout.table_toggle_item, root, attachToRoot, component);
  }

  public static TableToggleItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TableToggleItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must come from table_toggle_item for the cast to succeed.
    return (TableToggleItemBinding)bind(component, view, R.layout.table_toggle_item);
  }
}
