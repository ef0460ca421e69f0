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
 * Binding for layout R.layout.k5 with one bindable variable, imageUrl; the Impl subclass turns
 * changes to it into view updates.
 */
@SuppressWarnings("unused")
public abstract class IncludeDefaultVideo13877Binding extends ViewDataBinding {
  @NonNull
  public static IncludeDefaultVideo13877Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static IncludeDefaultVideo13877Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IncludeDefaultVideo13877Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflate and bind overloads end here or in bind(component, view, id), so the layout id
    // must match the one used in bind below.
    return ViewDataBinding.<IncludeDefaultVideo13877Binding>inflateInternal(inflater, R.layout.k5, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static IncludeDefaultVideo13877Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (IncludeDefaultVideo13877Binding) ViewDataBinding.inflateInternal(inflater, R.layout.k5, null, false, component);
  }

  /**
   * Wraps an already inflated view; the view must come from R.layout.k5 or the cast fails.
   */
  public static IncludeDefaultVideo13877Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeDefaultVideo13877Binding bind(@NonNull View view,
      @Nullable Object component) {
    return (IncludeDefaultVideo13877Binding)bind(component, view, R.layout.k5);
  }

  @Nullable
  public String getImageUrl() {
    return imageUrl;
  }

  /**
   * Implementations must mark the field dirty and request a rebind, not just assign it.
   */
  public abstract void setImageUrl(@Nullable String imageUrl);

  /**
   * Writing this field directly skips dirty tracking, so the view is not refreshed until some
   * other rebind runs.
   */
  @Bindable
  public String imageUrl;

  public IncludeDefaultVideo13877Binding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
