package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;

/**
 * Typed binding for layout R.layout.Mf. It exposes no child views or variables, only the root.
 */
public abstract class ViewFanshipDetailTicketEndBinding extends ViewDataBinding {
  public ViewFanshipDetailTicketEndBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  @Deprecated
  public static ViewFanshipDetailTicketEndBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.Mf and returns it as this type. With a null root, LayoutInflater ignores
    // attachToRoot.
    return ViewDataBinding.<ViewFanshipDetailTicketEndBinding>inflateInternal(inflater, R.layout.Mf, root, attachToRoot, component);
  }

  @NonNull
  public static ViewFanshipDetailTicketEndBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewFanshipDetailTicketEndBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewFanshipDetailTicketEndBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses no parent and does not attach, so the returned root has no parent and no parent-derived
    // layout params.
    return ViewDataBinding.<ViewFanshipDetailTicketEndBinding>inflateInternal(inflater, R.layout.Mf, null, false, component);
  }

  public static ViewFanshipDetailTicketEndBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewFanshipDetailTicketEndBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Expects view to be the root of R.layout.Mf, because the binding is looked up by that layout
    // id.
    return (ViewFanshipDetailTicketEndBinding)bind(component, view, R.layout.Mf);
  }
}
