package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;

/**
 * Binding for R.layout.n5 exposing three views by field; it has no variables.
 */
@SuppressWarnings("unused")
public abstract class IncludeEditLookTextLayoutBinding extends ViewDataBinding {
  @NonNull
  public static IncludeEditLookTextLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static IncludeEditLookTextLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IncludeEditLookTextLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate and bind overload targets R.layout.n5; the id must stay in step.
    return ViewDataBinding.<IncludeEditLookTextLayoutBinding>inflateInternal(inflater, R.layout.n5, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static IncludeEditLookTextLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (IncludeEditLookTextLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.n5, null, false, component);
  }

  /**
   * Wraps an R.layout.n5 view; any other layout fails the cast.
   */
  public static IncludeEditLookTextLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeEditLookTextLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (IncludeEditLookTextLayoutBinding)bind(component, view, R.layout.n5);
  }

  /**
   * Parameter btnClear is stored as clearButton; the Impl passes views in the order background,
   * btnClear, editText.
   */
  public IncludeEditLookTextLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View background, ImageView btnClear, TextView editText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.background = background;
    this.clearButton = btnClear;
    this.editText = editText;
  }

  @NonNull
  public final View background;

  /**
   * Filled from the view with id R6.
   */
  @NonNull
  public final ImageView clearButton;

  /**
   * A TextView here, unlike the EditText in IncludeEditTextLayoutBinding.
   */
  @NonNull
  public final TextView editText;
}
