/*
 * Declares the handle for the fanship ticket info row: a description LinearLayout, a fold arrow
 * ImageView, a FanshipDetailNotice custom view and a touch layer. The implementation sets all
 * four, and code then drives them directly. The static inflate and bind methods produce the
 * binding for layout item_fanship_detail_ticket_info, with the shorter ones delegating to the
 * deprecated ones with the default component.
 */
package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.naver.vapp.R;
import tv.vlive.ui.home.fanship.detail.view.FanshipDetailNotice;

/**
 * Binding of item_fanship_detail_ticket_info: no variables, the views looked up by id.
 */
public abstract class ItemFanshipDetailTicketInfoBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout layoutDesc;

  @NonNull
  public final ImageView ivFoldDetailInfo;

  @NonNull
  public final FanshipDetailNotice layoutNotice;

  @NonNull
  public final View touchLayer;

  /**
   * The implementation supplies the four views in this parameter order, and each is stored
   * unchanged in its final field.
   */
  protected ItemFanshipDetailTicketInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout layoutDesc, ImageView ivFoldDetailInfo, FanshipDetailNotice layoutNotice, View touchLayer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutDesc = layoutDesc;
    this.ivFoldDetailInfo = ivFoldDetailInfo;
    this.layoutNotice = layoutNotice;
    this.touchLayer = touchLayer;
  }

  @NonNull
  public static ItemFanshipDetailTicketInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default component, so these overloads behave alike apart from the parent
    // and attach flag.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemFanshipDetailTicketInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemFanshipDetailTicketInfoBinding>inflateInternal(inflater, R.layout.item_fanship_detail_ticket_info, root, attachToRoot, component);
  }

  @NonNull
  public static ItemFanshipDetailTicketInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemFanshipDetailTicketInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and no attach, so the caller adds the root to a container itself.
    return ViewDataBinding.<ItemFanshipDetailTicketInfoBinding>inflateInternal(inflater, R.layout.item_fanship_detail_ticket_info, null, false, component);
  }

  public static ItemFanshipDetailTicketInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFanshipDetailTicketInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from item_fanship_detail_ticket_info.
    return (ItemFanshipDetailTicketInfoBinding)bind(component, view, R.layout.item_fanship_detail_ticket_info);
  }
}
