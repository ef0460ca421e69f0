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
 * Binding for the moment tail overlay: four views with no variables.
 */
public abstract class FragmentMomentMoreTailOverlayBinding extends ViewDataBinding {
  @NonNull
  public final ImageView momentImage;

  @NonNull
  public final ConstraintLayout momentTailLayout;

  @NonNull
  public final ConstraintLayout totalLayer;

  @NonNull
  public final TextView momentTailText;

  /**
   * Views are assigned by position, and each parameter name differs from its field name, so the
   * argument order matters.
   */
  public FragmentMomentMoreTailOverlayBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivMoment, ConstraintLayout momentTail,
      ConstraintLayout totalLayer, TextView tvMomentTail2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.momentImage = ivMoment;
    this.momentTailLayout = momentTail;
    this.totalLayer = totalLayer;
    this.momentTailText = tvMomentTail2;
  }

  @NonNull
  public static FragmentMomentMoreTailOverlayBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMomentMoreTailOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMomentMoreTailOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The binding is created only for this layout resource.
    return ViewDataBinding.<FragmentMomentMoreTailOverlayBinding>inflateInternal(inflater, R.layout.Z2, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentMomentMoreTailOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMomentMoreTailOverlayBinding>inflateInternal(inflater, R.layout.Z2, null, false, component);
  }

  public static FragmentMomentMoreTailOverlayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMomentMoreTailOverlayBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view passed in must be the root of the matching layout.
    return (FragmentMomentMoreTailOverlayBinding)bind(component, view, R.layout.Z2);
  }
}
