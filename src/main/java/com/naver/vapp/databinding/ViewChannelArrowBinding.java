package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;
import com.naver.vapp.base.widget.AlphaPressedImageView;

/**
 * Binding for R.layout.te with a single arrow image inside a card root.
 */
public abstract class ViewChannelArrowBinding extends ViewDataBinding {
  @NonNull
  public final AlphaPressedImageView imageArrow;

  /**
   * The arrow view is passed by the subclass from bindings slot 1.
   */
  public ViewChannelArrowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AlphaPressedImageView imageArrow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageArrow = imageArrow;
  }

  /**
   * Inflates with no parent; root layout params are not applied until the view is attached.
   */
  @NonNull
  public static ViewChannelArrowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewChannelArrowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewChannelArrowBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<ViewChannelArrowBinding>inflateInternal(inflater, R.layout.te, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ViewChannelArrowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewChannelArrowBinding>inflateInternal(inflater, R.layout.te, null, false, component);
  }

  /**
   * The view must be inflated from R.layout.te, or the cast fails.
   */
  public static ViewChannelArrowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewChannelArrowBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Relies on bind returning the generated subclass for this layout.
    return (ViewChannelArrowBinding)bind(component, view, R.layout.te);
  }
}
