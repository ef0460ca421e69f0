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
import com.naver.vapp.ui.globaltab.discover.StringResource;

/**
 * Binding for the layout R.layout.ng; every inflate and bind overload resolves to that same layout
 * id, so changing one without the others would mix two layouts.
 */
public abstract class ViewHomeSubTitleBinding extends ViewDataBinding {
  @Bindable
  public StringResource mTitleResource;

  public ViewHomeSubTitleBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implemented by the Impl class, which also marks the title dirty and requests a rebind;
   * assigning mTitleResource directly skips both.
   */
  public abstract void setTitleResource(@Nullable StringResource titleResource);

  @Nullable
  public StringResource getTitleResource() {
    return mTitleResource;
  }

  @Deprecated
  @NonNull
  public static ViewHomeSubTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false means the root view is returned unattached and gets no
    // layout params from a parent.
    return ViewDataBinding.<ViewHomeSubTitleBinding>inflateInternal(inflater, R.layout.ng, null, false, component);
  }

  @NonNull
  public static ViewHomeSubTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewHomeSubTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewHomeSubTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewHomeSubTitleBinding>inflateInternal(inflater, R.layout.ng, root, attachToRoot, component);
  }

  public static ViewHomeSubTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewHomeSubTitleBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view was inflated from R.layout.ng; another layout would yield a
    // different binding type.
    return (ViewHomeSubTitleBinding)bind(component, view, R.layout.ng);
  }
}
