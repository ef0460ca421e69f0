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

import com.naver.vapp.R;

import tv.vlive.ui.viewmodel.StickViewModel;

/**
 * Binding for view_stick, holding one StickViewModel variable that the generated subclass applies.
 */
public abstract class ViewStickBinding extends ViewDataBinding {
  @NonNull
  public final ImageView thumbnailImageView;

  @NonNull
  public final TextView subtitleTextView;

  @NonNull
  public final TextView titleTextView;

  /**
   * Marked bindable so a change can be announced with notifyPropertyChanged.
   */
  @Bindable
  protected StickViewModel stickViewModel;

  protected ViewStickBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView thumbnailImageView, TextView subtitleTextView, TextView titleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.thumbnailImageView = thumbnailImageView;
    this.subtitleTextView = subtitleTextView;
    this.titleTextView = titleTextView;
  }

  /**
   * The subclass must mark the binding dirty and request a rebind, not only store the value.
   */
  public abstract void setStickViewModel(@Nullable StickViewModel stickViewModel);

  @Nullable
  public StickViewModel getStickViewModel() {
    return stickViewModel;
  }

  @NonNull
  public static ViewStickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Forwards with the default component.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static ViewStickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object bindingComponent) {
    return (ViewStickBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_stick, parent, attachToParent, bindingComponent);
  }

  @NonNull
  public static ViewStickBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static ViewStickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent, so the root is not attached.
    return (ViewStickBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_stick, null, false, bindingComponent);
  }

  public static ViewStickBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static ViewStickBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The view must come from view_stick for the cast to hold.
    return (ViewStickBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.view_stick);
  }
}
