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

/**
 * Base binding for the delivery input layout R.layout.hf. The views are final and set once in the
 * constructor.
 */
public abstract class ViewDeliveryInputBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView clearBtn;
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout editLayout;
  @NonNull
  public final android.widget.EditText editText;
  @NonNull
  public final android.widget.TextView ellipsizeText;
  @NonNull
  public final android.widget.TextView titleText;
  @NonNull
  public final android.widget.TextView warningText;
  @Bindable
  public com.naver.vapp.ui.delivery.DeliveryInputViewModel viewModel;

  public ViewDeliveryInputBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.ImageView clearBtn
      , androidx.constraintlayout.widget.ConstraintLayout editLayout
      , android.widget.EditText editText
      , android.widget.TextView ellipsizeText
      , android.widget.TextView titleText
      , android.widget.TextView warningText
      ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clearBtn = clearBtn;
    this.editLayout = editLayout;
    this.editText = editText;
    this.ellipsizeText = ellipsizeText;
    this.titleText = titleText;
    this.warningText = warningText;
  }

  public abstract void setViewModel(@Nullable com.naver.vapp.ui.delivery.DeliveryInputViewModel viewModel);

  @Nullable
  public com.naver.vapp.ui.delivery.DeliveryInputViewModel getViewModel() {
    return viewModel;
  }

  /**
   * The component-taking variants are deprecated. The overloads without it pass
   * DataBindingUtil.getDefaultComponent().
   */
  @Deprecated
  @NonNull
  public static ViewDeliveryInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachToRoot false inflates a detached view, so the layout params of a
    // parent do not apply.
    return (ViewDeliveryInputBinding)ViewDataBinding.inflateInternal(inflater, R.layout.hf, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ViewDeliveryInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ViewDeliveryInputBinding)ViewDataBinding.inflateInternal(inflater, R.layout.hf, root, attachToRoot, component);
  }

  @NonNull
  public static ViewDeliveryInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewDeliveryInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewDeliveryInputBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewDeliveryInputBinding)ViewDataBinding.bind(component, view, R.layout.hf);
  }

  /**
   * Binds a view that was already inflated. That view must come from R.layout.hf.
   */
  public static ViewDeliveryInputBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
}
