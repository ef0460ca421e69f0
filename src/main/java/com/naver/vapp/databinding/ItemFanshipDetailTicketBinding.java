/*
 * Declares the typed handle for the fanship ticket row. It holds ten public views (five
 * LinearLayout buttons, a promotion view, three TextViews and an option container) that code fills
 * directly, since the layout has no data variables. The constructor only stores the views passed
 * in by the implementation. The static inflate and bind methods create or attach that
 * implementation for layout item_fanship_detail_ticket.
 */
package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.naver.vapp.R;

/**
 * Binding of item_fanship_detail_ticket: no variables, the views looked up by id.
 */
public abstract class ItemFanshipDetailTicketBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout btnCoin;

  @NonNull
  public final LinearLayout btnOfficial;

  @NonNull
  public final LinearLayout btnDeliveryFee;

  @NonNull
  public final LinearLayout btnSubs;

  @NonNull
  public final LinearLayout btnFree;

  @NonNull
  public final View layoutPromotion;

  @NonNull
  public final TextView tvSubsPromotion;

  @NonNull
  public final TextView tvTicketTitle;

  @NonNull
  public final TextView tvAdditional;

  @NonNull
  public final LinearLayout optionLayout;

  /**
   * The views must arrive in this parameter order, because the implementation takes them from the
   * mapBindings array by index. A reorder here has to be matched there.
   */
  protected ItemFanshipDetailTicketBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout btnCoin, LinearLayout btnOfficial, LinearLayout btnDeliveryFee, LinearLayout btnSubs, LinearLayout btnFree, View layoutPromotion, TextView tvSubsPromotion, TextView tvTicketTitle, TextView tvAdditional, LinearLayout optionLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCoin = btnCoin;
    this.btnOfficial = btnOfficial;
    this.btnDeliveryFee = btnDeliveryFee;
    this.btnSubs = btnSubs;
    this.btnFree = btnFree;
    this.layoutPromotion = layoutPromotion;
    this.tvSubsPromotion = tvSubsPromotion;
    this.tvTicketTitle = tvTicketTitle;
    this.tvAdditional = tvAdditional;
    this.optionLayout = optionLayout;
  }

  @NonNull
  public static ItemFanshipDetailTicketBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default DataBindingComponent, which is null unless the app has set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemFanshipDetailTicketBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding. With attachToRoot false, the
    // root only supplies layout parameters.
    return ViewDataBinding.<ItemFanshipDetailTicketBinding>inflateInternal(inflater, R.layout.item_fanship_detail_ticket, root, attachToRoot, component);
  }

  @NonNull
  public static ItemFanshipDetailTicketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemFanshipDetailTicketBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent, the row's root gets no layout parameters from a container until it is
    // added to one.
    return ViewDataBinding.<ItemFanshipDetailTicketBinding>inflateInternal(inflater, R.layout.item_fanship_detail_ticket, null, false, component);
  }

  public static ItemFanshipDetailTicketBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFanshipDetailTicketBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view; the cast assumes the view was inflated from
    // item_fanship_detail_ticket.
    return (ItemFanshipDetailTicketBinding)bind(component, view, R.layout.item_fanship_detail_ticket);
  }
}
