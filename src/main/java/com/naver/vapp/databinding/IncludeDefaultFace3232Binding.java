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

public abstract class IncludeDefaultFace3232Binding extends ViewDataBinding {
  @Bindable
  public String imageUrl;

  public IncludeDefaultFace3232Binding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Deprecated overload; it inflates with no parent and does not attach.
   */
  @NonNull
  @Deprecated
  public static IncludeDefaultFace3232Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<IncludeDefaultFace3232Binding>inflateInternal(inflater, R.layout.a5, null, false, component);
  }

  public static IncludeDefaultFace3232Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeDefaultFace3232Binding bind(@NonNull View view, @Nullable Object component) {
    // Only valid on a root inflated from this layout, since the result is cast to this type.
    return (IncludeDefaultFace3232Binding)bind(component, view, R.layout.a5);
  }

  @NonNull
  public static IncludeDefaultFace3232Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static IncludeDefaultFace3232Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeDefaultFace3232Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflate paths go through here; the Impl's view indexes depend on this layout.
    return ViewDataBinding.<IncludeDefaultFace3232Binding>inflateInternal(inflater, R.layout.a5, root, attachToRoot, component);
  }

  @Nullable
  public String getImageUrl() {
    return imageUrl;
  }

  /**
   * Writing the public field directly skips the dirty flag, so use this setter to make the view
   * update.
   */
  public abstract void setImageUrl(@Nullable String imageUrl);
}
