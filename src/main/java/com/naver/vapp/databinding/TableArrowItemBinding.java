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
import com.naver.vapp.base.widget.tableitem.TableArrow;

/**
 * Data-binding base for the arrow table row; the subclass supplies setModel and the rebind logic.
 */
public abstract class TableArrowItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView arrow;

  @NonNull
  public final TextView selectedText;

  @NonNull
  public final TextView tvMainTitle;

  @NonNull
  public final TextView tvSubTitle;

  /**
   * Holds the last model passed to setModel; it is null until one is set.
   */
  @Bindable
  public TableArrow mModel;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks; the implementation
   * passes 3.
   */
  public TableArrowItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView arrow, TextView selectedText, TextView tvMainTitle, TextView tvSubTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arrow = arrow;
    this.selectedText = selectedText;
    this.tvMainTitle = tvMainTitle;
    this.tvSubTitle = tvSubTitle;
  }

  public abstract void setModel(@Nullable TableArrow model);

  @Nullable
  public TableArrow getModel() {
    return mModel;
  }

  @NonNull
  public static TableArrowItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Both short overloads route to the deprecated ones with the app-wide default binding
    // component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TableArrowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TableArrowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing attachToRoot through lets the inflater add the view to root itself when true.
    return ViewDataBinding.<TableArrowItemBinding>inflateInternal(inflater, R.layout.Mc, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static TableArrowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<TableArrowItemBinding>inflateInternal(inflater, R.layout.Mc, null, false, component);
  }

  public static TableArrowItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TableArrowItemBinding bind(@NonNull View view, @Nullable Object component) {
    // bind casts whatever binding is produced for this layout, so the view must come from the same
    // layout.
    return (TableArrowItemBinding)bind(component, view, R.layout.Mc);
  }
}
