package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;
import com.naver.vapp.base.widget.AlphaPressedImageView;
import com.naver.vapp.ui.delivery.DeliveryInputLayout;
import com.naver.vapp.ui.delivery.DeliveryViewModel;

/**
 * Binding for layout R.layout.V1. It exposes five views and a DeliveryViewModel, and leaves
 * setViewModel to subclasses.
 */
public abstract class FragmentDeliveryInputBinding extends ViewDataBinding {
  @NonNull
  public final AlphaPressedImageView cancelButton;

  @NonNull
  public final FrameLayout frontLayout;

  @NonNull
  public final DeliveryInputLayout inputLayout;

  @NonNull
  public final ConstraintLayout loadingView;

  @NonNull
  public final ConstraintLayout titleLayout;

  /**
   * Null until set; assign it through setViewModel so the subclass can react to the change.
   */
  @Bindable
  public DeliveryViewModel mViewModel;

  /**
   * The cancelBtn argument is stored as cancelButton; the rest keep their names. Subclasses must
   * pass views in this parameter order.
   */
  public FragmentDeliveryInputBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AlphaPressedImageView cancelBtn, FrameLayout frontLayout, DeliveryInputLayout inputLayout,
      ConstraintLayout loadingView, ConstraintLayout titleLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelBtn;
    this.frontLayout = frontLayout;
    this.inputLayout = inputLayout;
    this.loadingView = loadingView;
    this.titleLayout = titleLayout;
  }

  public abstract void setViewModel(@Nullable DeliveryViewModel viewModel);

  @Nullable
  public DeliveryViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentDeliveryInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentDeliveryInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDeliveryInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The deprecated path takes an explicit binding component; the non-deprecated overloads pass
    // DataBindingUtil's default.
    return ViewDataBinding.<FragmentDeliveryInputBinding>inflateInternal(inflater, R.layout.V1, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentDeliveryInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and attachToRoot false, so the root view is returned unattached.
    return ViewDataBinding.<FragmentDeliveryInputBinding>inflateInternal(inflater, R.layout.V1, null, false, component);
  }

  /**
   * Expects the root of an R.layout.V1 layout; the result is cast to this type.
   */
  public static FragmentDeliveryInputBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDeliveryInputBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentDeliveryInputBinding)bind(component, view, R.layout.V1);
  }
}
