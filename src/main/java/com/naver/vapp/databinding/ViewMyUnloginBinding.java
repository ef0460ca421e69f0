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

import tv.vlive.ui.home.account.KMyFragment;

/**
 * Binding base for view_my_unlogin. It holds the included default-face binding and the KMyFragment
 * that handles a click.
 */
public abstract class ViewMyUnloginBinding extends ViewDataBinding {
  @NonNull
  public final IncludeDefaultFace5656Binding includeDefaultFace;

  @Bindable
  protected KMyFragment mMyFragment;

  protected ViewMyUnloginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IncludeDefaultFace5656Binding includeDefaultFace) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includeDefaultFace = includeDefaultFace;
    // Registers the include as a child, so its rebinds run as part of this binding.
    setContainedBinding(this.includeDefaultFace);
  }

  /**
   * Implementations must store the fragment and request a rebind.
   */
  public abstract void setMyFragment(@Nullable KMyFragment myFragment);

  @Nullable
  public KMyFragment getMyFragment() {
    return mMyFragment;
  }

  @NonNull
  public static ViewMyUnloginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component overloads are deprecated. The overloads without a component use
   * DataBindingUtil's default component.
   */
  @Deprecated
  @NonNull
  public static ViewMyUnloginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewMyUnloginBinding>inflateInternal(inflater, R.layout.view_my_unlogin, root, attachToRoot, component);
  }

  @NonNull
  public static ViewMyUnloginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewMyUnloginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The view is inflated with no parent and is not attached, so it gets no layout params from a
    // parent.
    return ViewDataBinding.<ViewMyUnloginBinding>inflateInternal(inflater, R.layout.view_my_unlogin, null, false, component);
  }

  public static ViewMyUnloginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewMyUnloginBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewMyUnloginBinding)bind(component, view, R.layout.view_my_unlogin);
  }

}
