package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;

/**
 * Binding for the reminder picker: an amount picker, a unit picker, a title and cancel and submit
 * buttons.
 */
public abstract class LayoutReminderPickerBinding extends ViewDataBinding {
  @NonNull
  public final NumberPicker amountPicker;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnSubmit;

  @NonNull
  public final TextView title;

  @NonNull
  public final NumberPicker unitPicker;

  public LayoutReminderPickerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NumberPicker amountPicker, TextView btnCancel, TextView btnSubmit, TextView title,
      NumberPicker unitPicker) {
    super(_bindingComponent, _root, _localFieldCount);
    this.amountPicker = amountPicker;
    this.btnCancel = btnCancel;
    this.btnSubmit = btnSubmit;
    this.title = title;
    this.unitPicker = unitPicker;
  }

  @NonNull
  public static LayoutReminderPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, so adapters such as the card elevation one are resolved
    // the usual way.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutReminderPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, the caller must add the returned root view to a parent itself.
    return ViewDataBinding.<LayoutReminderPickerBinding>inflateInternal(inflater, R.layout.M9, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutReminderPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutReminderPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated without a parent, so the layout params come from the layout's own defaults.
    return ViewDataBinding.<LayoutReminderPickerBinding>inflateInternal(inflater, R.layout.M9, null, false, component);
  }

  public static LayoutReminderPickerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutReminderPickerBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from this layout; another layout id would not give this binding class.
    return (LayoutReminderPickerBinding)bind(component, view, R.layout.M9);
  }
}
