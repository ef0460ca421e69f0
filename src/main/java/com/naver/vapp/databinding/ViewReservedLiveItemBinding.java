package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.support.zenrorex.UkeEvent;
import com.naver.vapp.R;
import com.naver.vapp.ui.live.ui.ReservedLiveItem;

/**
 * Abstract base for a reserved-live row: it shows a title and a time range and emits the item
 * through a UkeEvent when clicked.
 */
public abstract class ViewReservedLiveItemBinding extends ViewDataBinding {

  @NonNull
  public final FrameLayout icon;

  @NonNull
  public final TextView textView9;

  /**
   * The event is read only when the row is clicked; changing it updates no view.
   */
  @Bindable
  public UkeEvent mEvent;

  /**
   * Source of the title, through getStartable(), and of the time range.
   */
  @Bindable
  public ReservedLiveItem mViewModel;

  public ViewReservedLiveItemBinding(Object _bindingComponent, View _root, int _localFieldCount
      , FrameLayout icon, TextView textView9
      ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.textView9 = textView9;
  }
  public abstract void setEvent(@Nullable UkeEvent event);

  @Nullable
  public UkeEvent getEvent() {
    return mEvent;
  }

  public abstract void setViewModel(@Nullable ReservedLiveItem viewModel);

  @Nullable
  public ReservedLiveItem getViewModel() {
    return mViewModel;
  }

  /**
   * Passing attachToRoot true adds the row to root right away; the parent-less overloads skip
   * parent layout params.
   */
  @Deprecated
  @NonNull
  public static ViewReservedLiveItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (ViewReservedLiveItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.Zh, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static ViewReservedLiveItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
    return (ViewReservedLiveItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.Zh, null, false, bindingComponent);
  }

  @Deprecated
  public static ViewReservedLiveItemBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    return (ViewReservedLiveItemBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.Zh);
  }

  @NonNull
  public static ViewReservedLiveItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewReservedLiveItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must come from layout Zh, or the bind call fails.
   */
  public static ViewReservedLiveItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
}
