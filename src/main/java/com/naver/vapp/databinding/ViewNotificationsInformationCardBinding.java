package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binding for a static card layout that has no variables and no child views exposed.
 */
public abstract class ViewNotificationsInformationCardBinding extends androidx.databinding.ViewDataBinding {
  protected ViewNotificationsInformationCardBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    // The local field count comes from the Impl, which passes 0.
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ViewNotificationsInformationCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewNotificationsInformationCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // The attachToRoot flag is passed through unchanged to the layout inflater.
    return androidx.databinding.ViewDataBinding.<ViewNotificationsInformationCardBinding>inflateInternal(inflater, com.naver.vapp.R.layout.view_notifications_information_card, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ViewNotificationsInformationCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewNotificationsInformationCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates detached, with no parent.
    return androidx.databinding.ViewDataBinding.<ViewNotificationsInformationCardBinding>inflateInternal(inflater, com.naver.vapp.R.layout.view_notifications_information_card, null, false, bindingComponent);
  }

  public static ViewNotificationsInformationCardBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewNotificationsInformationCardBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast fails if the view was not inflated from this layout.
    return (ViewNotificationsInformationCardBinding)bind(bindingComponent, view, com.naver.vapp.R.layout.view_notifications_information_card);
  }
}
