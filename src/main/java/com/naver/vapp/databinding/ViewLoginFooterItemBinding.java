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
import com.naver.vapp.ui.widget.AlphaPressedTextView;
import com.naver.vapp.ui.login.ui.LoginFooter;

/**
 * Data binding for the login footer. The model drives the agreement text, and the email button
 * emits its action through event.
 */
public abstract class ViewLoginFooterItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView loginAgreement;

  @NonNull
  public final AlphaPressedTextView loginByEmail;

  @Bindable
  public UkeEvent mEvent;

  @Bindable
  public LoginFooter mModel;

  public ViewLoginFooterItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView loginAgreement, AlphaPressedTextView loginByEmail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loginAgreement = loginAgreement;
    this.loginByEmail = loginByEmail;
  }

  /**
   * The Impl's setter also marks the binding dirty and schedules a rebind; assigning mEvent
   * directly would skip that.
   */
  public abstract void setEvent(@Nullable UkeEvent event);

  @Nullable
  public UkeEvent getEvent() {
    return mEvent;
  }

  public abstract void setModel(@Nullable LoginFooter model);

  @Nullable
  public LoginFooter getModel() {
    return mModel;
  }

  @NonNull
  public static ViewLoginFooterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewLoginFooterItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewLoginFooterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // R.layout.Ag determines which Impl class is created; the component is passed on so custom
    // binding adapters apply.
    return (ViewLoginFooterItemBinding)ViewDataBinding.<ViewLoginFooterItemBinding>inflateInternal(inflater, R.layout.Ag, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ViewLoginFooterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ViewLoginFooterItemBinding)ViewDataBinding.<ViewLoginFooterItemBinding>inflateInternal(inflater, R.layout.Ag, null, false, component);
  }

  public static ViewLoginFooterItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewLoginFooterItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must belong to R.layout.Ag, or the cast is not guaranteed.
    return (ViewLoginFooterItemBinding)bind(component, view, R.layout.Ag);
  }
}
