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

import com.naver.vapp.R;
import com.naver.vapp.ui.globaltab.more.store.main.groupie.GlobalStoreMembershipItem;

/**
 * Data-binding base for the fanship store card. The Impl class does the binding; this class holds
 * the views and the factories.
 */
public abstract class ViewStoreFanshipBinding extends ViewDataBinding {
  @NonNull
  public final IncludeDefaultChannelplus16080Binding thumbImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView fanshipBadge;

  @Bindable
  public GlobalStoreMembershipItem.GlobalStoreMembershipItemData data;

  /**
   * Local field count is passed through. The Impl class passes 1, which watches thumbImage.
   */
  public ViewStoreFanshipBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IncludeDefaultChannelplus16080Binding thumbImageView, TextView titleTextView, TextView tvFanshipBadge) {
    super(_bindingComponent, _root, _localFieldCount);
    this.thumbImage = thumbImageView;
    this.titleText = titleTextView;
    this.fanshipBadge = tvFanshipBadge;
  }

  /**
   * Implementations must store the value, mark it dirty and request a rebind.
   */
  public abstract void setData(
      @Nullable GlobalStoreMembershipItem.GlobalStoreMembershipItemData data);

  @Nullable
  public GlobalStoreMembershipItem.GlobalStoreMembershipItemData getData() {
    return data;
  }

  /**
   * Uses the default component set through DataBindingUtil; it may be null.
   */
  @NonNull
  public static ViewStoreFanshipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewStoreFanshipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and never attaches, so the root has no layout params from a parent.
    return ViewDataBinding.<ViewStoreFanshipBinding>inflateInternal(inflater, R.layout.view_store_fanship, null, false, component);
  }

  @NonNull
  public static ViewStoreFanshipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewStoreFanshipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Parent supplies layout params; attachToParent decides whether the view is added to it.
    return ViewDataBinding.<ViewStoreFanshipBinding>inflateInternal(inflater, R.layout.view_store_fanship, parent, attachToParent, component);
  }

  public static ViewStoreFanshipBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewStoreFanshipBinding bind(@NonNull View view, @Nullable Object component) {
    // Fails when the view was not inflated from view_store_fanship.
    return (ViewStoreFanshipBinding)bind(component, view, R.layout.view_store_fanship);
  }
}
