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
import com.naver.vapp.ui.playback.menu.LatencyBody;

/**
 * Base binding for latency_body_item, exposing the check image, label and sub text.
 */
public abstract class LatencyBodyItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView checkImage;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView text2;

  @Bindable
  public LatencyBody mModel;

  /**
   * Constructor parameters arrive under different names than the fields they fill.
   */
  public LatencyBodyItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView check, TextView text, TextView text2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkImage = check;
    this.text = text;
    this.text2 = text2;
  }

  public abstract void setModel(@Nullable LatencyBody model);

  @Nullable
  public LatencyBody getModel() {
    return mModel;
  }

  @NonNull
  public static LatencyBodyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LatencyBodyItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LatencyBodyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Never attaches to a parent; the caller adds the root view.
    return ViewDataBinding.<LatencyBodyItemBinding>inflateInternal(inflater, R.layout.latency_body_item, null, false, component);
  }

  @Deprecated
  @NonNull
  public static LatencyBodyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LatencyBodyItemBinding>inflateInternal(inflater, R.layout.latency_body_item, root, attachToRoot, component);
  }

  public static LatencyBodyItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LatencyBodyItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Throws if the view was not inflated from latency_body_item.
    return (LatencyBodyItemBinding)bind(component, view, R.layout.latency_body_item);
  }
}
