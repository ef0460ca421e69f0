/*
 * Holds typed references to seven views of fragment_delete_account, among them a title bar, a
 * delete button, a check image with its area, and several texts, plus static factories that
 * inflate the layout or wrap an existing view of it. The deprecated overloads call
 * ViewDataBinding.inflateInternal or bind with R.layout.fragment_delete_account, and the other
 * overloads reach them by adding DataBindingUtil's default component. No bindable variables are
 * declared, so callers work only with the view fields.
 */
package com.naver.vapp.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.naver.vapp.R;

/**
 * Views and variables of layout L1, bound by FragmentDeleteAccountBindingImpl.
 */
public abstract class FragmentDeleteAccountBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView btnDelete;

  @NonNull
  public final android.widget.ImageView check;

  @NonNull
  public final android.widget.LinearLayout checkArea;

  @NonNull
  public final android.widget.LinearLayout descriptionContainer;

  @NonNull
  public final android.widget.TextView description;

  @NonNull
  public final android.widget.TextView subscriptionHelp;

  @NonNull
  public final com.naver.vapp.base.widget.TitleBarView toolbar;

  /**
   * Each view argument must come from the same inflated tree as _root. The fields are final, so a
   * binding never points at a different view later.
   */
  protected FragmentDeleteAccountBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView btnDelete, android.widget.ImageView check, android.widget.LinearLayout checkArea, android.widget.LinearLayout descriptionContainer, android.widget.TextView description, android.widget.TextView subscriptionHelp, com.naver.vapp.base.widget.TitleBarView toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDelete = btnDelete;
    this.check = check;
    this.checkArea = checkArea;
    this.descriptionContainer = descriptionContainer;
    this.description = description;
    this.subscriptionHelp = subscriptionHelp;
    this.toolbar = toolbar;
  }

  @NonNull
  public static FragmentDeleteAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated root is added to root and the binding is still
    // returned; root only lends layout params when attachToRoot is false.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDeleteAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDeleteAccountBinding>inflateInternal(inflater, R.layout.fragment_delete_account, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDeleteAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attach, so the caller gets a detached
    // root and must add it to a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDeleteAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentDeleteAccountBinding>inflateInternal(inflater, R.layout.fragment_delete_account, null, false, component);
  }

  public static FragmentDeleteAccountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDeleteAccountBinding bind(@NonNull View view, @Nullable Object component) {
    // Uses ViewDataBinding's static bind with the layout id, which picks the concrete subclass for
    // this layout; the cast to this type relies on that.
    return (FragmentDeleteAccountBinding) bind(component, view, R.layout.fragment_delete_account);
  }
}
