package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;

public abstract class ItemChannelAboutTitleBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iconView;

  @NonNull
  public final Barrier infoBarrier;

  @NonNull
  public final ImageView infoView;

  @NonNull
  public final Barrier subBarrier;

  @NonNull
  public final TextView subTextView;

  @NonNull
  public final TextView titleView;

  /**
   * These fields are public, but writing them directly skips the dirty flags, so no rebind
   * follows; use the setters.
   */
  @Bindable
  public String mSubText;

  @Bindable
  public String mTitle;

  /**
   * Boxed types allow null; the subclass unboxes null to 0 or false.
   */
  @Bindable
  public Integer mIcon;

  @Bindable
  public Boolean mInfoVisibility;

  @Bindable
  public Integer mPaddingBottom;

  @Bindable
  public Integer mPaddingTop;

  public ItemChannelAboutTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconView, Barrier infoBarrier, ImageView infoView, Barrier subBarrier,
      TextView subTextView, TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
    this.infoBarrier = infoBarrier;
    this.infoView = infoView;
    this.subBarrier = subBarrier;
    this.subTextView = subTextView;
    this.titleView = titleView;
  }

  public abstract void setSubText(@Nullable String subText);

  @Nullable
  public String getSubText() {
    return mSubText;
  }

  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  public abstract void setIcon(@Nullable Integer icon);

  @Nullable
  public Integer getIcon() {
    return mIcon;
  }

  public abstract void setInfoVisibility(@Nullable Boolean infoVisibility);

  @Nullable
  public Boolean getInfoVisibility() {
    return mInfoVisibility;
  }

  public abstract void setPaddingBottom(@Nullable Integer paddingBottom);

  @Nullable
  public Integer getPaddingBottom() {
    return mPaddingBottom;
  }

  public abstract void setPaddingTop(@Nullable Integer paddingTop);

  @Nullable
  public Integer getPaddingTop() {
    return mPaddingTop;
  }

  /**
   * Uses the default DataBindingComponent that DataBindingUtil currently holds.
   */
  @NonNull
  public static ItemChannelAboutTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemChannelAboutTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemChannelAboutTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Each inflate and bind entry point uses the same layout, R.layout.o6; the view casts in the
    // subclass depend on it.
    return ViewDataBinding.<ItemChannelAboutTitleBinding>inflateInternal(inflater, R.layout.o6, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemChannelAboutTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemChannelAboutTitleBinding>inflateInternal(inflater, R.layout.o6, null, false, component);
  }

  public static ItemChannelAboutTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemChannelAboutTitleBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts whatever binding is found for the view; a view from a different layout gives a binding
    // of another type.
    return (ItemChannelAboutTitleBinding)bind(component, view, R.layout.o6);
  }
}
