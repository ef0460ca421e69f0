package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;

/**
 * Abstract binding for the coach mark layout, holding its container and confirm button.
 */
public abstract class ViewBoardCoachmarkBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout coachMarkContainer;

  @NonNull
  public final TextView confirmButton;

  /**
   * The parameter order must match the casts in the generated Impl class.
   */
  public ViewBoardCoachmarkBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout coachMarkContainer, TextView confirmButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coachMarkContainer = coachMarkContainer;
    this.confirmButton = confirmButton;
  }

  @NonNull
  public static ViewBoardCoachmarkBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewBoardCoachmarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is used; root may be null only when attachToRoot is false.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewBoardCoachmarkBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    // The cast holds only while R.layout.ae maps to this binding.
    return (ViewBoardCoachmarkBinding) ViewDataBinding.inflateInternal(inflater, R.layout.ae, root, attachToRoot,
        bindingComponent);
  }

  public static ViewBoardCoachmarkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewBoardCoachmarkBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The view must be the root of an inflated ae layout.
    return (ViewBoardCoachmarkBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.ae);
  }

  @Deprecated
  @NonNull
  public static ViewBoardCoachmarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (ViewBoardCoachmarkBinding) ViewDataBinding.inflateInternal(inflater, R.layout.ae, null, false,
        bindingComponent);
  }
}
