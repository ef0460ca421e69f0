package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;

/**
 * Binding for the moment error overlay: four views with no variables and no expressions.
 */
public abstract class FragmentMomentErrorOverlayBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout backgroundLayout;

  @NonNull
  public final ImageView deleteMomentIcon;

  @NonNull
  public final TextView errorTitleText;

  @NonNull
  public final TextView retryButtonText;

  /**
   * Views are assigned by position, so the argument order must match the order the subclass passes
   * them in.
   */
  public FragmentMomentErrorOverlayBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout background, ImageView deleteMomentIv,
      TextView errorTitle, TextView retryButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backgroundLayout = background;
    this.deleteMomentIcon = deleteMomentIv;
    this.errorTitleText = errorTitle;
    this.retryButtonText = retryButton;
  }

  @NonNull
  public static FragmentMomentErrorOverlayBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMomentErrorOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMomentErrorOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The binding is created only for this layout resource.
    return ViewDataBinding.<FragmentMomentErrorOverlayBinding>inflateInternal(inflater, R.layout.Y2, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentMomentErrorOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMomentErrorOverlayBinding>inflateInternal(inflater, R.layout.Y2, null, false, component);
  }

  public static FragmentMomentErrorOverlayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMomentErrorOverlayBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view passed in must be the root of the matching layout.
    return (FragmentMomentErrorOverlayBinding)bind(component, view, R.layout.Y2);
  }
}
