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
import com.naver.vapp.ui.uke.model.JustSpace;

/**
 * Base binding for the just_space layout; the generated Impl fills in setModel and the rebinds.
 */
public abstract class JustSpaceBinding extends ViewDataBinding {
  @NonNull
  public final View horizontalSpace;

  @NonNull
  public final View verticalSpace;

  @Bindable
  public JustSpace mModel;

  /**
   * The two spacer views come from the layout's binding slots 1 and 2.
   */
  public JustSpaceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View horizontalSpace, View verticalSpace) {
    super(_bindingComponent, _root, _localFieldCount);
    this.horizontalSpace = horizontalSpace;
    this.verticalSpace = verticalSpace;
  }

  public abstract void setModel(@Nullable JustSpace model);

  @Nullable
  public JustSpace getModel() {
    return mModel;
  }

  @NonNull
  public static JustSpaceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the app-wide default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static JustSpaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static JustSpaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Never attaches to a parent; the caller adds the root view itself.
    return ViewDataBinding.<JustSpaceBinding>inflateInternal(inflater, R.layout.just_space, null, false, component);
  }

  @Deprecated
  @NonNull
  public static JustSpaceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<JustSpaceBinding>inflateInternal(inflater, R.layout.just_space, root, attachToRoot, component);
  }

  public static JustSpaceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static JustSpaceBinding bind(@NonNull View view, @Nullable Object component) {
    // Throws if the view was not inflated from just_space.
    return (JustSpaceBinding)bind(component, view, R.layout.just_space);
  }
}
