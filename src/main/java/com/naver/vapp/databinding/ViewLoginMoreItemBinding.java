package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.support.zenrorex.UkeEvent;
import com.naver.vapp.R;
import com.naver.vapp.ui.login.ui.LoginMore;

/**
 * Data binding for a "more" login item showing an arrow and text, with a LoginMore model and a
 * UkeEvent for clicks.
 */
public abstract class ViewLoginMoreItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView arrowImageView;

  @NonNull
  public final TextView text;

  @Bindable
  public UkeEvent mEvent;

  @Bindable
  public LoginMore mModel;

  public ViewLoginMoreItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView arrowImageView, TextView text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arrowImageView = arrowImageView;
    this.text = text;
  }

  /**
   * This setter is implemented in the generated Impl, which also schedules a rebind; writing
   * mEvent directly does not.
   */
  public abstract void setEvent(@Nullable UkeEvent event);

  @Nullable
  public UkeEvent getEvent() {
    return mEvent;
  }

  /**
   * The model must be set through this setter for the view to refresh, since mModel alone triggers
   * nothing.
   */
  public abstract void setModel(@Nullable LoginMore model);

  @Nullable
  public LoginMore getModel() {
    return mModel;
  }

  @NonNull
  public static ViewLoginMoreItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewLoginMoreItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewLoginMoreItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // R.layout.Bg picks which concrete Impl is inflated; the cast back is safe only for that
    // layout.
    return (ViewLoginMoreItemBinding)ViewDataBinding.<ViewLoginMoreItemBinding>inflateInternal(inflater, R.layout.Bg, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ViewLoginMoreItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ViewLoginMoreItemBinding)ViewDataBinding.<ViewLoginMoreItemBinding>inflateInternal(inflater, R.layout.Bg, null, false, component);
  }

  public static ViewLoginMoreItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewLoginMoreItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an R.layout.Bg inflation, or binding cannot match it to this
    // class.
    return (ViewLoginMoreItemBinding)bind(component, view, R.layout.Bg);
  }
}
