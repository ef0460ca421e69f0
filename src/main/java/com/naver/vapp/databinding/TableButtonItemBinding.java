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
import com.naver.vapp.base.widget.tableitem.TableButton;

/**
 * Data-binding base for the table row with a text button; the subclass provides setModel and the
 * rebind logic.
 */
public abstract class TableButtonItemBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout arrowArea;

  @NonNull
  public final TextView switchButton;

  @NonNull
  public final TextView tvMainTitle;

  @NonNull
  public final TextView tvSubTitle;

  /**
   * Holds the model last passed to setModel; it is null until set.
   */
  @Bindable
  public TableButton mModel;

  /**
   * _localFieldCount is the number of observed LiveData fields; the implementation passes 2.
   */
  public TableButtonItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout arrowArea, TextView switchButton, TextView tvMainTitle, TextView tvSubTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arrowArea = arrowArea;
    this.switchButton = switchButton;
    this.tvMainTitle = tvMainTitle;
    this.tvSubTitle = tvSubTitle;
  }

  public abstract void setModel(@Nullable TableButton model);

  @Nullable
  public TableButton getModel() {
    return mModel;
  }

  @NonNull
  public static TableButtonItemBinding inflate(@NonNull LayoutInflater inflater) {
    // The short overloads fall through to the deprecated ones with the default binding component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TableButtonItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TableButtonItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null only when attachToRoot is false.
    return ViewDataBinding.<TableButtonItemBinding>inflateInternal(inflater, R.layout.Nc, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static TableButtonItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<TableButtonItemBinding>inflateInternal(inflater, R.layout.Nc, null, false, component);
  }

  public static TableButtonItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TableButtonItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from this same layout.
    return (TableButtonItemBinding)bind(component, view, R.layout.Nc);
  }
}
