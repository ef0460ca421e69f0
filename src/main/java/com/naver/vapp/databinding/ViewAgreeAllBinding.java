package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.support.zenrorex.UkeEvent;
import com.naver.vapp.R;
import com.naver.vapp.ui.successive.uke.AgreeAllUkeBinder;

/**
 * Binding for the agree-all row: exposes the check view and description text, plus the event sink
 * and binder that clicks are routed through.
 */
public abstract class ViewAgreeAllBinding extends ViewDataBinding {
  @NonNull
  public final View check;

  @NonNull
  public final TextView description;

  @Bindable
  public UkeEvent mEvent;

  @Bindable
  public AgreeAllUkeBinder mBinder;

  public ViewAgreeAllBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View check, TextView description) {
    super(_bindingComponent, _root, _localFieldCount);
    this.check = check;
    this.description = description;
  }

  /**
   * Subclasses store the event and schedule a rebind; a null event makes clicks do nothing.
   */
  public abstract void setEvent(@Nullable UkeEvent event);

  @Nullable
  public UkeEvent getEvent() {
    return mEvent;
  }

  /**
   * Subclasses store the binder and schedule a rebind; a null binder leaves the check in its
   * unchecked background.
   */
  public abstract void setBinder(@Nullable AgreeAllUkeBinder binder);

  @Nullable
  public AgreeAllUkeBinder getBinder() {
    return mBinder;
  }

  @NonNull
  public static ViewAgreeAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewAgreeAllBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * All inflate overloads end here; passing a null root with attachToRoot false leaves layout
   * params unset until the caller adds the view.
   */
  @NonNull
  @Deprecated
  public static ViewAgreeAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewAgreeAllBinding>inflateInternal(inflater, R.layout.Td, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ViewAgreeAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewAgreeAllBinding>inflateInternal(inflater, R.layout.Td, null, false, component);
  }

  public static ViewAgreeAllBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewAgreeAllBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view was inflated from this same layout; otherwise bind yields a
    // different binding type.
    return (ViewAgreeAllBinding)bind(component, view, R.layout.Td);
  }
}
