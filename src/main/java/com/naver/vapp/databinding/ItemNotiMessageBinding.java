/*
 * Declares the views of a notification message row and its bindable view model, and offers static
 * factories that inflate or attach layout D7 and return the binding cast to this type. Every
 * inflate overload ends in inflateInternal with the same layout id. The overloads without a
 * component pass DataBindingUtil's default component, and bind does the same for a view that
 * already exists. A subclass supplies setViewModel and fills the view fields through the
 * constructor.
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
 * Views and variables of layout D7, bound by ItemNotiMessageBindingImpl.
 */
public abstract class ItemNotiMessageBinding extends ViewDataBinding {
  @NonNull
  public final androidx.constraintlayout.widget.Barrier barrier;

  @NonNull
  public final android.widget.ImageView btnMenu;

  @NonNull
  public final android.widget.TextView desc;

  @NonNull
  public final com.naver.vapp.base.widget.RoundCornerImageView image;

  @NonNull
  public final android.view.View line;

  @NonNull
  public final android.widget.TextView message;

  @NonNull
  public final com.naver.vapp.base.widget.ProfileImageView profileImage;

  @NonNull
  public final android.widget.TextView subMessage;

  @NonNull
  public final android.widget.TextView time;

  /**
   * Holds the view model last stored by a subclass. getViewModel returns this field directly, so
   * it is null until one is assigned.
   */
  @Bindable
  protected com.naver.vapp.ui.globaltab.noti.item.NotiMessageBindViewModel mViewModel;

  /**
   * Views must arrive in the order of the parameter list; each is kept in its public final field,
   * and the local field count goes to the superclass unchanged.
   */
  protected ItemNotiMessageBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.constraintlayout.widget.Barrier barrier, android.widget.ImageView btnMenu, android.widget.TextView desc, com.naver.vapp.base.widget.RoundCornerImageView image, android.view.View line, android.widget.TextView message, com.naver.vapp.base.widget.ProfileImageView profileImage, android.widget.TextView subMessage, android.widget.TextView time) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrier = barrier;
    this.btnMenu = btnMenu;
    this.desc = desc;
    this.image = image;
    this.line = line;
    this.message = message;
    this.profileImage = profileImage;
    this.subMessage = subMessage;
    this.time = time;
  }

  public abstract void setViewModel(@Nullable com.naver.vapp.ui.globaltab.noti.item.NotiMessageBindViewModel viewModel);

  @Nullable
  public com.naver.vapp.ui.globaltab.noti.item.NotiMessageBindViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemNotiMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNotiMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing a parent with attachToRoot false lets the parent supply layout parameters without
    // adding the inflated view to it.
    return ViewDataBinding.<ItemNotiMessageBinding>inflateInternal(inflater, R.layout.D7, root, attachToRoot, component);
  }

  @NonNull
  public static ItemNotiMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNotiMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the root view is inflated detached and gets no layout parameters from a
    // container.
    return ViewDataBinding.<ItemNotiMessageBinding>inflateInternal(inflater, R.layout.D7, null, false, component);
  }

  public static ItemNotiMessageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemNotiMessageBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemNotiMessageBinding) bind(component, view, R.layout.D7);
  }
}
