/*
 * Holds the views of layout E and the binding of an included layout. The subclass finds them once
 * and hands them to the constructor. No bindable variables are declared, so the shown code only
 * gives access to these fields and the standard inflate and bind entry points. Every overload
 * without a component passes DataBindingUtil's default component to the deprecated overload that
 * does the work.
 */
package com.naver.vapp.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import com.naver.vapp.R;

/**
 * Views and variables of layout E, bound by AccountNameCardBindingImpl.
 */
public abstract class AccountNameCardBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout c0;

  @NonNull
  public final android.widget.LinearLayout d0;

  @NonNull
  public final android.widget.LinearLayout e0;

  @NonNull
  public final android.widget.LinearLayout f0;

  @NonNull
  public final android.widget.TextView Ow;

  @NonNull
  public final android.widget.TextView Pw;

  @NonNull
  public final android.widget.TextView pI;

  @NonNull
  public final android.widget.TextView BI;

  /**
   * The included layout arrives as its own IncludeDefaultFace6464Binding rather than a bare view,
   * so its views are reached through that object.
   */
  @NonNull
  public final IncludeDefaultFace6464Binding profileLayout;

  @NonNull
  public final android.widget.TextView tP;

  @NonNull
  public final android.widget.TextView uP;

  @NonNull
  public final android.widget.RelativeLayout tY;

  @NonNull
  public final android.widget.TextView zY;

  @NonNull
  public final android.widget.TextView c60;

  @NonNull
  public final android.widget.TextView d60;

  /**
   * Fifteen arguments arrive in the order the subclass passes them, and each lands in the final
   * field of the same name. A change to the parameter order must be matched in the subclass call.
   */
  protected AccountNameCardBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.LinearLayout c0, android.widget.LinearLayout d0, android.widget.LinearLayout e0, android.widget.LinearLayout f0, android.widget.TextView Ow, android.widget.TextView Pw, android.widget.TextView pI, android.widget.TextView BI, IncludeDefaultFace6464Binding profileLayout, android.widget.TextView tP, android.widget.TextView uP, android.widget.RelativeLayout tY, android.widget.TextView zY, android.widget.TextView c60, android.widget.TextView d60) {
    super(_bindingComponent, _root, _localFieldCount);
    this.c0 = c0;
    this.d0 = d0;
    this.e0 = e0;
    this.f0 = f0;
    this.Ow = Ow;
    this.Pw = Pw;
    this.pI = pI;
    this.BI = BI;
    this.profileLayout = profileLayout;
    this.tP = tP;
    this.uP = uP;
    this.tY = tY;
    this.zY = zY;
    this.c60 = c60;
    this.d60 = d60;
  }

  @NonNull
  public static AccountNameCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the caller adds the view
    // itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AccountNameCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflation goes through inflateInternal with layout E, which creates the matching
    // binding subclass.
    return ViewDataBinding.<AccountNameCardBinding>inflateInternal(inflater, R.layout.E, root, attachToRoot, component);
  }

  @NonNull
  public static AccountNameCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AccountNameCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflated with no parent, so the view is detached and the caller must add it.
    return ViewDataBinding.<AccountNameCardBinding>inflateInternal(inflater, R.layout.E, null, false, component);
  }

  public static AccountNameCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AccountNameCardBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view inflated from layout E. The result is cast to this class.
    return (AccountNameCardBinding) bind(component, view, R.layout.E);
  }
}
