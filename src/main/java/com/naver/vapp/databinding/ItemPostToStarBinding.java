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

/**
 * Base for the to-star layout: a star name plus an image and a text view, inflated from
 * R.layout.b8.
 */
public abstract class ItemPostToStarBinding extends ViewDataBinding {
  @Bindable
  public String mStarName;

  @NonNull
  public final ImageView imgToStar;

  @NonNull
  public final TextView tvToStarName;

  /**
   * The subclass passes the views taken from its mapped bindings array; they are stored as final,
   * non-null fields.
   */
  public ItemPostToStarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgToStar, TextView tvToStarName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgToStar = imgToStar;
    this.tvToStarName = tvToStarName;
  }

  /**
   * Setting the name goes through the subclass so it can flag the change and schedule a rebind.
   */
  public abstract void setStarName(@Nullable String StarName);

  @Nullable
  public String getStarName() {
    return mStarName;
  }

  @Deprecated
  @NonNull
  public static ItemPostToStarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Not attached to any parent; layout params from the XML root are not applied without a
    // parent.
    return (ItemPostToStarBinding)ViewDataBinding.inflateInternal(inflater, R.layout.b8, 
    null, false, component);
  }

  public static ItemPostToStarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPostToStarBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Returns the binding for a view already inflated from b8; another layout makes the cast or
    // bind fail.
    return (ItemPostToStarBinding)bind(component, view, R.layout.b8);
  }

  @NonNull
  public static ItemPostToStarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemPostToStarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, as the other non-deprecated factories do.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPostToStarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemPostToStarBinding)ViewDataBinding.inflateInternal(inflater, R.layout.b8, 
    root, attachToRoot, component);
  }
}
