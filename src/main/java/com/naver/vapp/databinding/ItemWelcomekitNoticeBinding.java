/*
 * Gives typed access to the one text view of layout R.layout.d9, along with static entry points
 * that either inflate that layout or attach to a view that already exists. Each inflate and bind
 * overload without a component argument forwards to its deprecated twin, passing DataBindingUtil's
 * default component. Those twins reach ViewDataBinding.inflateInternal or bind, and each names
 * R.layout.d9 on its own line, so all three mentions must stay equal.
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
 * Binding for R.layout.item_welcomekit_notice; one notice text.
 */
public abstract class ItemWelcomekitNoticeBinding extends ViewDataBinding {
  /**
   * Set once by the constructor from the view the binding mapped out of the layout, and never
   * reassigned.
   */
  @NonNull
  public final android.widget.TextView noticeText;

  protected ItemWelcomekitNoticeBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView noticeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.noticeText = noticeText;
  }

  @NonNull
  public static ItemWelcomekitNoticeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemWelcomekitNoticeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout params for the inflated view, and the view is added to root only when
    // attachToRoot is true, as with LayoutInflater.inflate.
    return ViewDataBinding.<ItemWelcomekitNoticeBinding>inflateInternal(inflater, R.layout.d9, root, attachToRoot, component);
  }

  @NonNull
  public static ItemWelcomekitNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemWelcomekitNoticeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the root view has no parent layout params and stays detached
    // until the caller adds it somewhere.
    return ViewDataBinding.<ItemWelcomekitNoticeBinding>inflateInternal(inflater, R.layout.d9, null, false, component);
  }

  public static ItemWelcomekitNoticeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemWelcomekitNoticeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from R.layout.d9.
    return (ItemWelcomekitNoticeBinding)bind(component, view, R.layout.d9);
  }
}
