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
 * Binding for the view_share_option_channel layout; the four view fields are fixed at construction
 * and never reassigned.
 */
public abstract class ViewShareOptionChannelBinding extends ViewDataBinding {
  @NonNull
  public final TextView categoryTextView;

  @NonNull
  public final View dividerView;

  @NonNull
  public final TextView fanshipTextView;

  @NonNull
  public final TextView nameTextView;

  /**
   * The local field count passed up tells the base class how many observable fields this binding
   * watches.
   */
  protected ViewShareOptionChannelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView categoryTextView, View dividerView, TextView fanshipTextView, TextView nameTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.categoryTextView = categoryTextView;
    this.dividerView = dividerView;
    this.fanshipTextView = fanshipTextView;
    this.nameTextView = nameTextView;
  }

  @NonNull
  public static ViewShareOptionChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the default component so callers need not supply one.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static ViewShareOptionChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object bindingComponent) {
    // The cast holds only if the layout resource is generated as this binding type.
    return (ViewShareOptionChannelBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_share_option_channel, parent, attachToParent, bindingComponent);
  }

  @NonNull
  public static ViewShareOptionChannelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static ViewShareOptionChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Passing a null parent with attach false means the returned root has no layout params from a
    // parent.
    return (ViewShareOptionChannelBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_share_option_channel, null, false, bindingComponent);
  }

  public static ViewShareOptionChannelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static ViewShareOptionChannelBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Binds an already inflated view; the view must come from view_share_option_channel or the
    // cast fails.
    return (ViewShareOptionChannelBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.view_share_option_channel);
  }
}
