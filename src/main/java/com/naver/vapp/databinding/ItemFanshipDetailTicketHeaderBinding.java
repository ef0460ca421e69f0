package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;

/**
 * Base binding for the item_fanship_detail_ticket_header layout. It declares no bindable
 * variables, so content is set through the view fields directly.
 */
public abstract class ItemFanshipDetailTicketHeaderBinding extends ViewDataBinding {
  @NonNull
  public final TableLayout table;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView seatText;

  protected ItemFanshipDetailTicketHeaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TableLayout table, TextView titleText, TextView priceText,
      TextView dateText, TextView seatText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.table = table;
    this.titleText = titleText;
    this.priceText = priceText;
    this.dateText = dateText;
    this.seatText = seatText;
  }

  @NonNull
  public static ItemFanshipDetailTicketHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This delegates with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemFanshipDetailTicketHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // This inflates item_fanship_detail_ticket_header. A true attachToRoot adds the view to a
    // non-null root.
    return ViewDataBinding.<ItemFanshipDetailTicketHeaderBinding>inflateInternal(inflater, R.layout.item_fanship_detail_ticket_header, root, attachToRoot, component);
  }

  @NonNull
  public static ItemFanshipDetailTicketHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemFanshipDetailTicketHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This inflates without a parent, so no parent layout params apply until the view is added
    // somewhere.
    return ViewDataBinding.<ItemFanshipDetailTicketHeaderBinding>inflateInternal(inflater, R.layout.item_fanship_detail_ticket_header, null, false, component);
  }

  public static ItemFanshipDetailTicketHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFanshipDetailTicketHeaderBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view passed in must come from item_fanship_detail_ticket_header, or the cast and lookup
    // fail.
    return (ItemFanshipDetailTicketHeaderBinding)bind(component, view, R.layout.item_fanship_detail_ticket_header);
  }
}
