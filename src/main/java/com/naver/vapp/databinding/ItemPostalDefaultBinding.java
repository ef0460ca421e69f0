package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;

/**
 * Base for the postal default item: one guide text and no variables, so it has no setters or
 * getters.
 */
public abstract class ItemPostalDefaultBinding extends ViewDataBinding {
  @NonNull
  public final TextView postalDefaultGuideText;

  /**
   * The local field count comes from the subclass; this layout observes no data.
   */
  public ItemPostalDefaultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView postalDefaultGuideText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.postalDefaultGuideText = postalDefaultGuideText;
  }

  public static ItemPostalDefaultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPostalDefaultBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the framework result; the view must come from R.layout.d8.
    return (ItemPostalDefaultBinding)bind(component, view, R.layout.d8);
  }

  @NonNull
  public static ItemPostalDefaultBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default binding component, like the other shortcut factories.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemPostalDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPostalDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the view is added to root during inflation.
    return (ItemPostalDefaultBinding)ViewDataBinding.inflateInternal(inflater, R.layout.d8, 
    root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemPostalDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach; the caller adds the returned root.
    return (ItemPostalDefaultBinding)ViewDataBinding.inflateInternal(inflater, R.layout.d8, 
    null, false, component);
  }
}
