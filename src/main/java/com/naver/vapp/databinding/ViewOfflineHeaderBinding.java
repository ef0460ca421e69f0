package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;

/**
 * Binding for R.layout.ah exposing only its image view.
 */
public abstract class ViewOfflineHeaderBinding extends ViewDataBinding {
  @NonNull
  public final ImageView image;

  public ViewOfflineHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView image) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
  }

  @NonNull
  public static ViewOfflineHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewOfflineHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent; attach the root separately.
    return ViewDataBinding.<ViewOfflineHeaderBinding>inflateInternal(inflater, R.layout.ah, null, false, component);
  }

  @NonNull
  public static ViewOfflineHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewOfflineHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewOfflineHeaderBinding>inflateInternal(inflater, R.layout.ah, root, attachToRoot, component);
  }

  /**
   * The view must be the root of R.layout.ah.
   */
  public static ViewOfflineHeaderBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewOfflineHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewOfflineHeaderBinding)bind(component, view, R.layout.ah);
  }
}
