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
 * Binding for R.layout.r5 with title and desc variables that the setters store.
 */
public abstract class IncludeTitleBarWithDescLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView appBarSubtitle;

  @NonNull
  public final TextView appBarTitle;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView btnMore;

  /**
   * Stored only; the shown bind code does not write it to appBarSubtitle.
   */
  @Bindable
  public String mDesc;

  @Bindable
  public String mTitle;

  public IncludeTitleBarWithDescLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView appBarSubtitle, TextView appBarTitle, ImageView btnBack,
      ImageView btnMore) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarSubtitle = appBarSubtitle;
    this.appBarTitle = appBarTitle;
    this.btnBack = btnBack;
    this.btnMore = btnMore;
  }

  /**
   * Setting this variable stores the value only and does not request a rebind.
   */
  public abstract void setDesc(@Nullable String desc);

  @Nullable
  public String getDesc() {
    return mDesc;
  }

  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  @NonNull
  public static IncludeTitleBarWithDescLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IncludeTitleBarWithDescLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Not attached to a parent; the layout params from the parent are not applied.
    return ViewDataBinding.<IncludeTitleBarWithDescLayoutBinding>inflateInternal(inflater, R.layout.r5, null, false, component);
  }

  @NonNull
  public static IncludeTitleBarWithDescLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IncludeTitleBarWithDescLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<IncludeTitleBarWithDescLayoutBinding>inflateInternal(inflater, R.layout.r5, root, attachToRoot, component);
  }

  public static IncludeTitleBarWithDescLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeTitleBarWithDescLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of R.layout.r5, otherwise the cast fails.
    return (IncludeTitleBarWithDescLayoutBinding)bind(component, view, R.layout.r5);
  }
}
