/*
 * Holds the single TextView of layout c9 as a public field and provides static factories that
 * inflate the layout or bind an existing view, returning the result cast to this type. Overloads
 * without a component pass DataBindingUtil's default component to the deprecated versions, which
 * hand layout c9 to the base class. No bindable variable is declared.
 */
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
 * Binding for R.layout.item_welcomekit_korea_base_address; one address text.
 */
public abstract class ItemWelcomekitKoreaBaseAddressBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView textView;

  /**
   * The TextView comes from the subclass, which casts it from slot 1 of its bindings array.
   */
  protected ItemWelcomekitKoreaBaseAddressBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textView = textView;
  }

  @NonNull
  public static ItemWelcomekitKoreaBaseAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemWelcomekitKoreaBaseAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated view is added to root or only takes layout
    // parameters from it.
    return ViewDataBinding.<ItemWelcomekitKoreaBaseAddressBinding>inflateInternal(inflater, R.layout.c9, root, attachToRoot, component);
  }

  @NonNull
  public static ItemWelcomekitKoreaBaseAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemWelcomekitKoreaBaseAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the returned root is detached.
    return ViewDataBinding.<ItemWelcomekitKoreaBaseAddressBinding>inflateInternal(inflater, R.layout.c9, null, false, component);
  }

  public static ItemWelcomekitKoreaBaseAddressBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemWelcomekitKoreaBaseAddressBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemWelcomekitKoreaBaseAddressBinding)bind(component, view, R.layout.c9);
  }
}
