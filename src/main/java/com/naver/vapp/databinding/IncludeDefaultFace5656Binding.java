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
 * Binding for the 56x56 face layout; its only variable is imageUrl, updated through the abstract
 * setter.
 */
public abstract class IncludeDefaultFace5656Binding extends ViewDataBinding {
  @Bindable
  public String mImageUrl;

  public IncludeDefaultFace5656Binding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  @Deprecated
  public static IncludeDefaultFace5656Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Deprecated overload; it inflates with no parent and does not attach.
    return ViewDataBinding.<IncludeDefaultFace5656Binding>inflateInternal(inflater, R.layout.c5, null, false, component);
  }

  public static IncludeDefaultFace5656Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeDefaultFace5656Binding bind(@NonNull View view, @Nullable Object component) {
    // Valid only for views inflated from this layout, because of the cast.
    return (IncludeDefaultFace5656Binding)bind(component, view, R.layout.c5);
  }

  @NonNull
  public static IncludeDefaultFace5656Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static IncludeDefaultFace5656Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeDefaultFace5656Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflate overloads end here with this layout.
    return ViewDataBinding.<IncludeDefaultFace5656Binding>inflateInternal(inflater, R.layout.c5, root, attachToRoot, component);
  }

  @Nullable
  public String getImageUrl() {
    return mImageUrl;
  }

  /**
   * The implementation must flag the change and rebind; setting the field alone does not update
   * the view.
   */
  public abstract void setImageUrl(@Nullable String imageUrl);
}
