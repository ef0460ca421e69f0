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
 * Typed binding for layout R.layout.Lf. It exposes no child views or variables, only the root.
 */
public abstract class ViewFanshipDetailTicketComingSoonBinding extends ViewDataBinding {
  public ViewFanshipDetailTicketComingSoonBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  @Deprecated
  public static ViewFanshipDetailTicketComingSoonBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Inflates R.layout.Lf and returns it as this type. With a null root, LayoutInflater ignores
    // attachToRoot.
    return ViewDataBinding.<ViewFanshipDetailTicketComingSoonBinding>inflateInternal(inflater, R.layout.Lf, root, attachToRoot, component);
  }

  @NonNull
  public static ViewFanshipDetailTicketComingSoonBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewFanshipDetailTicketComingSoonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewFanshipDetailTicketComingSoonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses no parent and does not attach, so the returned root has no parent and no parent-derived
    // layout params.
    return ViewDataBinding.<ViewFanshipDetailTicketComingSoonBinding>inflateInternal(inflater, R.layout.Lf, null, false, component);
  }

  public static ViewFanshipDetailTicketComingSoonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewFanshipDetailTicketComingSoonBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Expects view to be the root of R.layout.Lf, because the binding is looked up by that layout
    // id.
    return (ViewFanshipDetailTicketComingSoonBinding)bind(component, view, R.layout.Lf);
  }
}
