package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;
import com.naver.vapp.model.ChannelModel;

/**
 * Binding for a layout with two bindable variables: the channel and whether its border should be
 * hidden. Subclasses must mark a field dirty in each setter so the next rebind picks it up.
 */
public abstract class IncludeChannel60Binding extends ViewDataBinding {
  @Bindable
  public ChannelModel mChannel;

  @Bindable
  public boolean mShouldBeHiddenBorder;

  public IncludeChannel60Binding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Null is allowed; the implementation then treats the channel as one without the border and
   * badge.
   */
  public abstract void setChannel(@Nullable ChannelModel channel);

  @Nullable
  public ChannelModel getChannel() {
    return mChannel;
  }

  public abstract void setShouldBeHiddenBorder(boolean hiddenBorder);

  public boolean getShouldBeHiddenBorder() {
    return mShouldBeHiddenBorder;
  }

  /**
   * All inflate and bind overloads resolve to the same layout, so a binding made by any of them
   * has the same views.
   */
  @Deprecated
  @NonNull
  public static IncludeChannel60Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<IncludeChannel60Binding>inflateInternal(inflater, R.layout.U4, root, attachToRoot, component);
  }

  @NonNull
  public static IncludeChannel60Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default binding component when the caller supplies none.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static IncludeChannel60Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IncludeChannel60Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller must attach the root view itself.
    return ViewDataBinding.<IncludeChannel60Binding>inflateInternal(inflater, R.layout.U4, null, false, component);
  }

  public static IncludeChannel60Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeChannel60Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast fails if the view was inflated from a different layout.
    return (IncludeChannel60Binding)bind(component, view, R.layout.U4);
  }
}
