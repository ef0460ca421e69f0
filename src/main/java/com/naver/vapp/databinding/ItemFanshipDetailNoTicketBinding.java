package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;

/**
 * Base binding for the no-ticket item layout with a single text view and no bindable variables.
 */
public abstract class ItemFanshipDetailNoTicketBinding extends ViewDataBinding {
  @NonNull
  public final TextView noTicketText;

  protected ItemFanshipDetailNoTicketBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView noTicketText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.noTicketText = noTicketText;
  }

  /**
   * Uses the default DataBindingComponent; the overloads taking a component are marked deprecated.
   */
  @NonNull
  public static ItemFanshipDetailNoTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFanshipDetailNoTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemFanshipDetailNoTicketBinding>inflateInternal(inflater, R.layout.item_fanship_detail_no_ticket, root, attachToRoot, component);
  }

  @NonNull
  public static ItemFanshipDetailNoTicketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFanshipDetailNoTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemFanshipDetailNoTicketBinding>inflateInternal(inflater, R.layout.item_fanship_detail_no_ticket, null, false, component);
  }

  /**
   * Binds an already inflated view of the no-ticket layout instead of inflating a new one.
   */
  public static ItemFanshipDetailNoTicketBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFanshipDetailNoTicketBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only if the view was inflated from item_fanship_detail_no_ticket.
    return (ItemFanshipDetailNoTicketBinding)bind(component, view, R.layout.item_fanship_detail_no_ticket);
  }
}
