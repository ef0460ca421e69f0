/*
 * Exposes three views of the layout resource R.layout.t3: a LinearLayout, a FrameLayout and a
 * TextView, each assigned once by the protected constructor. The inflate overloads without a
 * component supply DataBindingUtil.getDefaultComponent() and delegate to the deprecated ones,
 * which call ViewDataBinding.inflateInternal. bind wraps a view that already exists.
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
 * Binding for R.layout.fragment_no_follow; a message and a button on a themable root.
 */
public abstract class FragmentNoFollowBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout buttonLayout;

  @NonNull
  public final android.widget.FrameLayout rootLayout;

  @NonNull
  public final android.widget.TextView textMessage;

  /**
   * Parameters arrive by position, so a subclass must pass buttonLayout, rootLayout and
   * textMessage in this order.
   */
  protected FragmentNoFollowBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.LinearLayout buttonLayout, android.widget.FrameLayout rootLayout, android.widget.TextView textMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonLayout = buttonLayout;
    this.rootLayout = rootLayout;
    this.textMessage = textMessage;
  }

  @NonNull
  public static FragmentNoFollowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNoFollowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated view is added to root as a child.
    return ViewDataBinding.<FragmentNoFollowBinding>inflateInternal(inflater, R.layout.t3, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentNoFollowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNoFollowBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the view comes back unattached and its layout parameters are not
    // resolved against a container.
    return ViewDataBinding.<FragmentNoFollowBinding>inflateInternal(inflater, R.layout.t3, null, false, component);
  }

  public static FragmentNoFollowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNoFollowBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves to ViewDataBinding's static bind(Object, View, int), since no overload in this
    // class takes three arguments.
    return (FragmentNoFollowBinding)bind(component, view, R.layout.t3);
  }
}
