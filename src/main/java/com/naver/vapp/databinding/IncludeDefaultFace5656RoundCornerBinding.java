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
 * Binding for an included layout whose only variable is imageUrl; callers set it through
 * setImageUrl so the subclass can mark the binding dirty and schedule a rebind.
 */
public abstract class IncludeDefaultFace5656RoundCornerBinding extends ViewDataBinding {
  @Bindable
  public String imageUrl;

  public IncludeDefaultFace5656RoundCornerBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  @Deprecated
  public static IncludeDefaultFace5656RoundCornerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, so layout params from a parent are not
    // applied.
    return ViewDataBinding.<IncludeDefaultFace5656RoundCornerBinding>inflateInternal(inflater, R.layout.d5, null, false, component);
  }

  public static IncludeDefaultFace5656RoundCornerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeDefaultFace5656RoundCornerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only if the view's root was inflated from this same layout.
    return (IncludeDefaultFace5656RoundCornerBinding)bind(component, view, R.layout.d5);
  }

  @NonNull
  public static IncludeDefaultFace5656RoundCornerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static IncludeDefaultFace5656RoundCornerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeDefaultFace5656RoundCornerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflate overloads end here; the layout resource must stay the one this binding was
    // generated for.
    return ViewDataBinding.<IncludeDefaultFace5656RoundCornerBinding>inflateInternal(inflater, R.layout.d5, root, attachToRoot, component);
  }

  @Nullable
  public String getImageUrl() {
    return imageUrl;
  }

  /**
   * Implementations must store the value, flag it dirty and request a rebind, or the image will
   * not refresh.
   */
  public abstract void setImageUrl(@Nullable String imageUrl);
}
