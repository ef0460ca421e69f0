package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;
import com.naver.vapp.model.myfanship.welcomekit.Address;

/**
 * Base for the postal item: one Address shown across street, lot and postal code texts, inflated
 * from R.layout.c8.
 */
public abstract class ItemPostalBinding extends ViewDataBinding {
  @Bindable
  public Address mAddress;

  @NonNull
  public final TextView lotText;

  @NonNull
  public final TextView postalText;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView streetText;

  @NonNull
  public final TextView titleLotText;

  @NonNull
  public final TextView titleStreetText;

  /**
   * The parameter named root is the inner ConstraintLayout stored as rootLayout; it is separate
   * from _root passed to the superclass.
   */
  public ItemPostalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView lotText, TextView postalText, ConstraintLayout root, TextView streetText,
      TextView titleLotText, TextView titleStreetText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lotText = lotText;
    this.postalText = postalText;
    this.rootLayout = root;
    this.streetText = streetText;
    this.titleLotText = titleLotText;
    this.titleStreetText = titleStreetText;
  }

  /**
   * A null address is allowed; the implementation then clears every bound text.
   */
  public abstract void setAddress(@Nullable Address Address);

  @Nullable
  public Address getAddress() {
    return mAddress;
  }

  @Deprecated
  @NonNull
  public static ItemPostalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returns an unattached root, as the other inflate-without-parent factories do.
    return (ItemPostalBinding)ViewDataBinding.inflateInternal(inflater, R.layout.c8, 
    null, false, component);
  }

  public static ItemPostalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPostalBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must have been inflated from c8, or binding fails.
    return (ItemPostalBinding)bind(component, view, R.layout.c8);
  }

  @NonNull
  public static ItemPostalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemPostalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPostalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passes root and attachToRoot to the framework inflate call as given.
    return (ItemPostalBinding)ViewDataBinding.inflateInternal(inflater, R.layout.c8, 
    root, attachToRoot, component);
  }
}
