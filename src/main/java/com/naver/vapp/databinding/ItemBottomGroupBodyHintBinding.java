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

/**
 * Data binding base for the group body hint row; subclasses apply darkMode to the views.
 */
public abstract class ItemBottomGroupBodyHintBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgSelected;

  @NonNull
  public final TextView tvBody;

  @NonNull
  public final TextView tvHint;

  /**
   * Boxed, so null is possible; the implementation treats null as false.
   */
  @Bindable
  public Boolean mDarkMode;

  public ItemBottomGroupBodyHintBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgSelected, TextView tvBody, TextView tvHint) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgSelected = imgSelected;
    this.tvBody = tvBody;
    this.tvHint = tvHint;
  }

  public abstract void setDarkMode(@Nullable Boolean darkMode);

  @Nullable
  public Boolean getDarkMode() {
    return mDarkMode;
  }

  @NonNull
  public static ItemBottomGroupBodyHintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component-taking overloads are deprecated in favour of the default component.
   */
  @Deprecated
  @NonNull
  public static ItemBottomGroupBodyHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemBottomGroupBodyHintBinding>inflateInternal(inflater, R.layout.V5, null, false, component);
  }

  @NonNull
  public static ItemBottomGroupBodyHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemBottomGroupBodyHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemBottomGroupBodyHintBinding>inflateInternal(inflater, R.layout.V5, root, attachToRoot, component);
  }

  /**
   * Fails if the view was not inflated from this layout.
   */
  public static ItemBottomGroupBodyHintBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBottomGroupBodyHintBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemBottomGroupBodyHintBinding)bind(component, view, R.layout.V5);
  }
}
