package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;

/**
 * Binding for R.layout.o5 exposing background, clear button and an EditText; it has no variables.
 */
@SuppressWarnings("unused")
public abstract class IncludeEditTextLayoutBinding extends ViewDataBinding {
  @NonNull
  public static IncludeEditTextLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static IncludeEditTextLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IncludeEditTextLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflate and bind overloads use R.layout.o5 and must agree.
    return ViewDataBinding.<IncludeEditTextLayoutBinding>inflateInternal(inflater, R.layout.o5, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static IncludeEditTextLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (IncludeEditTextLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.o5, null, false, component);
  }

  /**
   * The view must come from R.layout.o5 for the cast to hold.
   */
  public static IncludeEditTextLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeEditTextLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (IncludeEditTextLayoutBinding)bind(component, view, R.layout.o5);
  }

  /**
   * btnClear is stored as clearButton; the Impl supplies background, btnClear, editText in that
   * order.
   */
  public IncludeEditTextLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View background, ImageView btnClear, EditText editText) {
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
   * An EditText here, where the n5 binding holds a TextView.
   */
  @NonNull
  public final EditText editText;
}
