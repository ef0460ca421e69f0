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

public abstract class IncludeDefaultFace2626Binding extends ViewDataBinding {
  @Bindable
  public String imageUrl;

  public IncludeDefaultFace2626Binding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Deprecated form that takes a component; it inflates with no parent, so the root's layout
   * params come from nothing.
   */
  @NonNull
  @Deprecated
  public static IncludeDefaultFace2626Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<IncludeDefaultFace2626Binding>inflateInternal(inflater, R.layout.include_default_face_26_26, null, false, component);
  }

  public static IncludeDefaultFace2626Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeDefaultFace2626Binding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from this layout; if it does not, the cast or the base bind fails.
    return (IncludeDefaultFace2626Binding)bind(component, view, R.layout.include_default_face_26_26);
  }

  @NonNull
  public static IncludeDefaultFace2626Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static IncludeDefaultFace2626Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeDefaultFace2626Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here, so the layout id in this call fixes which views the Impl
    // expects.
    return ViewDataBinding.<IncludeDefaultFace2626Binding>inflateInternal(inflater, R.layout.include_default_face_26_26, root, attachToRoot, component);
  }

  @Nullable
  public String getImageUrl() {
    return imageUrl;
  }

  /**
   * The implementation must mark imageUrl dirty and request a rebind; assigning the field directly
   * skips the refresh.
   */
  public abstract void setImageUrl(@Nullable String imageUrl);
}
