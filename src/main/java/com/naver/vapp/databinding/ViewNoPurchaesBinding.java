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
import com.naver.vapp.ui.widget.AlphaPressedTextView;

/**
 * Binding for the no-purchases view. It has no variables, so its views are only exposed for the
 * caller to configure.
 */
public abstract class ViewNoPurchaesBinding extends ViewDataBinding {
  
  @NonNull
  public final AlphaPressedTextView button;
  
  @NonNull
  public final TextView contentText;
  
  /**
   * The arguments follow the slot order the implementation reads: slot 2 is the button and slot 1
   * is the content text.
   */
  public ViewNoPurchaesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AlphaPressedTextView button, TextView tvContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.contentText = tvContent;
  }

  
  public static ViewNoPurchaesBinding bind(@NonNull final View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  
  @Deprecated
  public static ViewNoPurchaesBinding bind(@NonNull final View view,
      @Nullable final Object component) {
    // The layout id must be the same one that inflate uses, or bind will not return this binding
    // type.
    return (ViewNoPurchaesBinding)bind(component, view, R.layout.Vg);
  }

  
  @NonNull
  public static ViewNoPurchaesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  
  @NonNull
  public static ViewNoPurchaesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  
  @Deprecated
  @NonNull
  public static ViewNoPurchaesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing attachToRoot as true with a non-null root adds the inflated view to that parent.
    return ViewDataBinding.<ViewNoPurchaesBinding>inflateInternal(inflater, R.layout.Vg, root, attachToRoot, component);
  }

  
  @Deprecated
  @NonNull
  public static ViewNoPurchaesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewNoPurchaesBinding>inflateInternal(inflater, R.layout.Vg, null, false, component);
  }
}
