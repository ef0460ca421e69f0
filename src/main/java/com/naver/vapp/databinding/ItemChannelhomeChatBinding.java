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
 * Base binding for the chat row of channel home: exposes the arrow, channel name and a root view,
 * with a bindable background color.
 */
public abstract class ItemChannelhomeChatBinding extends ViewDataBinding {
  @NonNull
  public final ImageView arrow;

  @NonNull
  public final TextView channelNameTv;

  @Bindable
  public int backgroundColor;

  /**
   * This field is the view bound at slot 1 by the subclass, not the binding's own root.
   */
  @NonNull
  public final View rootView;

  public ItemChannelhomeChatBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView arrow, TextView channelNameTv, View rootView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arrow = arrow;
    this.channelNameTv = channelNameTv;
    this.rootView = rootView;
  }

  public abstract void setBackgroundColor(int backgroundColor);

  public int getBackgroundColor() {
    return backgroundColor;
  }

  @NonNull
  public static ItemChannelhomeChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // These overloads use the default binding component; the variants taking a component are
    // deprecated.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemChannelhomeChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemChannelhomeChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates layout F6; the inflated binding is created by the data binding mapper for that
    // layout.
    return ViewDataBinding.<ItemChannelhomeChatBinding>inflateInternal(inflater, R.layout.F6, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemChannelhomeChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemChannelhomeChatBinding>inflateInternal(inflater, R.layout.F6, null, false, component);
  }

  public static ItemChannelhomeChatBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemChannelhomeChatBinding bind(@NonNull View view, @Nullable Object component) {
    // Throws ClassCastException if the view does not belong to layout F6's binding.
    return (ItemChannelhomeChatBinding)bind(component, view, R.layout.F6);
  }
}
