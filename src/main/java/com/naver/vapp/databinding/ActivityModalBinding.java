/*
 * Declares the binding for the activity_modal layout: two public FrameLayout references fixed at
 * construction, plus static factories. Each inflate overload ends in inflateInternal with
 * R.layout.activity_modal, and bind wraps a view that was already inflated. The overloads without
 * a component argument fill in DataBindingUtil's default one.
 */
package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.naver.vapp.R;

public abstract class ActivityModalBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout contentFragment;

  @NonNull
  public final FrameLayout frontOverlay;

  /**
   * Subclasses pass in the views found in the inflated layout. The fields are final, so they never
   * change for the life of the binding.
   */
  protected ActivityModalBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout contentFragment, FrameLayout frontOverlay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentFragment = contentFragment;
    this.frontOverlay = frontOverlay;
  }

  @NonNull
  public static ActivityModalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityModalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityModalBinding>inflateInternal(inflater, R.layout.activity_modal, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityModalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityModalBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the returned root view is detached and
    // the caller must add it to a container.
    return ViewDataBinding.<ActivityModalBinding>inflateInternal(inflater, R.layout.activity_modal, null, false, component);
  }

  public static ActivityModalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityModalBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects the root view of an inflated activity_modal layout, since the result is cast to this
    // binding type.
    return (ActivityModalBinding)bind(component, view, R.layout.activity_modal);
  }
}
