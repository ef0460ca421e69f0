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

/**
 * Binding for a dotted text row; dot color and text are bindable, and setting either schedules a
 * rebind.
 */
public abstract class ItemFanshipDetailDotTextBinding extends ViewDataBinding {
  /**
   * Primitive int, so an unset color reads as 0 rather than null.
   */
  @Bindable
  protected int mDotColor;

  @Bindable
  protected String mText;

  @NonNull
  public final View dotView;

  @NonNull
  public final TextView textView;

  protected ItemFanshipDetailDotTextBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View dotView, TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dotView = dotView;
    this.textView = textView;
  }

  @NonNull
  public static ItemFanshipDetailDotTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Returns the last value handed to setDotColor, which may not yet be applied to the views.
   */
  public int getDotColor() {
    return mDotColor;
  }

  @Nullable
  public String getText() {
    return mText;
  }

  /**
   * Implementations must mark the color dirty and request a rebind for the change to show.
   */
  public abstract void setDotColor(int dotColor);

  public abstract void setText(@Nullable String text);

  @Deprecated
  @NonNull
  public static ItemFanshipDetailDotTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemFanshipDetailDotTextBinding)ViewDataBinding.<ItemFanshipDetailDotTextBinding>inflateInternal(inflater, R.layout.item_fanship_detail_dot_text, root, attachToRoot, component);
  }

  @NonNull
  public static ItemFanshipDetailDotTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemFanshipDetailDotTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses no parent and does not attach, so layout params from a parent are not applied.
    return (ItemFanshipDetailDotTextBinding)ViewDataBinding.<ItemFanshipDetailDotTextBinding>inflateInternal(inflater, R.layout.item_fanship_detail_dot_text, null, false, component);
  }

  public static ItemFanshipDetailDotTextBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFanshipDetailDotTextBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The passed view must be the root of the dot text layout or the cast fails.
    return (ItemFanshipDetailDotTextBinding)bind(component, view, R.layout.item_fanship_detail_dot_text);
  }
}
