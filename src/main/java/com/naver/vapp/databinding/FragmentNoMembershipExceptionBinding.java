/*
 * Exposes a single TextView named button from the layout resource R.layout.u3 and offers static
 * inflate and bind factories. The overloads without a component fill in
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated ones. Those call
 * ViewDataBinding to inflate or attach and return the result typed as this class.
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
 * Binding for R.layout.fragment_no_membership_exception; one action button.
 */
public abstract class FragmentNoMembershipExceptionBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView button;

  /**
   * The field is final and assigned only here, so it points to the same view for the life of the
   * binding.
   */
  protected FragmentNoMembershipExceptionBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView button) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
  }

  @NonNull
  public static FragmentNoMembershipExceptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNoMembershipExceptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the new view is added to root.
    return ViewDataBinding.<FragmentNoMembershipExceptionBinding>inflateInternal(inflater, R.layout.u3, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentNoMembershipExceptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNoMembershipExceptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent, the view comes back unattached and its layout parameters are not
    // resolved against a container.
    return ViewDataBinding.<FragmentNoMembershipExceptionBinding>inflateInternal(inflater, R.layout.u3, null, false, component);
  }

  public static FragmentNoMembershipExceptionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNoMembershipExceptionBinding bind(@NonNull View view, @Nullable Object component) {
    // Three arguments select ViewDataBinding's static bind(Object, View, int) rather than either
    // overload in this class.
    return (FragmentNoMembershipExceptionBinding)bind(component, view, R.layout.u3);
  }
}
