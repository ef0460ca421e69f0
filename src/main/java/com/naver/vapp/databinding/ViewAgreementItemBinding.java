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
import com.naver.vapp.ui.successive.uke.AgreementUkeBinder;

/**
 * Binding for one agreement row: check mark, title text, and an arrow that opens the agreement
 * itself.
 */
public abstract class ViewAgreementItemBinding extends ViewDataBinding {
  @NonNull
  public final View arrow;

  @NonNull
  public final View check;

  @NonNull
  public final TextView description;

  @Bindable
  public UkeEvent mEvent;

  @Bindable
  public AgreementUkeBinder mBinder;

  public ViewAgreementItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View arrow, View check, TextView description) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arrow = arrow;
    this.check = check;
    this.description = description;
  }

  /**
   * Subclasses store the event and schedule a rebind; with a null event row clicks do nothing.
   */
  public abstract void setEvent(@Nullable UkeEvent event);

  @Nullable
  public UkeEvent getEvent() {
    return mEvent;
  }

  /**
   * Subclasses store the binder and schedule a rebind; a null binder shows an unchecked row with
   * no title.
   */
  public abstract void setBinder(@Nullable AgreementUkeBinder binder);

  @Nullable
  public AgreementUkeBinder getBinder() {
    return mBinder;
  }

  @NonNull
  public static ViewAgreementItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewAgreementItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * All inflate overloads end here; passing a null root with attachToRoot false leaves layout
   * params unset until the caller adds the view.
   */
  @NonNull
  @Deprecated
  public static ViewAgreementItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewAgreementItemBinding>inflateInternal(inflater, R.layout.Ud, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ViewAgreementItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewAgreementItemBinding>inflateInternal(inflater, R.layout.Ud, null, false, component);
  }

  public static ViewAgreementItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewAgreementItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view was inflated from this same layout.
    return (ViewAgreementItemBinding)bind(component, view, R.layout.Ud);
  }
}
