package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;

/**
 * Binding for the dark alert dialog layout. The four text views are the title, the message and the
 * two buttons, and none of them is null after binding.
 */
public abstract class DialogDarkAlertBinding extends ViewDataBinding {
  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView negativeButton;

  @NonNull
  public final TextView positiveButton;

  @NonNull
  public final TextView titleText;

  public DialogDarkAlertBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView messageText, TextView negativeButton, TextView positiveButton, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.messageText = messageText;
    this.negativeButton = negativeButton;
    this.positiveButton = positiveButton;
    this.titleText = titleText;
  }

  /**
   * Binds an already inflated view with the default binding component.
   */
  public static DialogDarkAlertBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogDarkAlertBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from this layout. Binding a different layout fails
    // here.
    return (DialogDarkAlertBinding)bind(component, view, R.layout.N0);
  }

  /**
   * Inflates without a parent, so layout params from a parent are not applied.
   */
  @NonNull
  public static DialogDarkAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToParent true, the root is added to parent as part of inflation.
   */
  @NonNull
  public static DialogDarkAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogDarkAlertBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    return (DialogDarkAlertBinding)inflateInternal(inflater, R.layout.N0, parent, attachToParent, component);
  }

  /**
   * Same as inflateViewWithParentAndComponent with no parent and no attach.
   */
  @Deprecated
  @NonNull
  public static DialogDarkAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (DialogDarkAlertBinding)inflateInternal(inflater, R.layout.N0, null, false, component);
  }
}
