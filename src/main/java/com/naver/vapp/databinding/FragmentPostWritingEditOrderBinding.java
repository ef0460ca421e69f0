/*
 * Declares a cancel button, a complete button and a RecyclerView from layout R.layout.V3 as public
 * final fields, with static inflate and bind entry points for the generated binding. The overloads
 * without a component pass DataBindingUtil's default component to their deprecated counterparts,
 * which do the work through ViewDataBinding.
 */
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
 * Binding for R.layout.fragment_post_writing_edit_order; the reorder list with cancel and complete buttons.
 */
public abstract class FragmentPostWritingEditOrderBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView cancelButton;

  @NonNull
  public final android.widget.TextView completeButton;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvOrderingList;

  /**
   * The subclass passes the three views in its mapping order; both buttons are TextViews, so
   * swapping them compiles but wires the wrong view.
   */
  protected FragmentPostWritingEditOrderBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView cancelButton, android.widget.TextView completeButton, androidx.recyclerview.widget.RecyclerView rvOrderingList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
    this.completeButton = completeButton;
    this.rvOrderingList = rvOrderingList;
  }

  @NonNull
  public static FragmentPostWritingEditOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPostWritingEditOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the inflated view is left
    // unattached.
    return ViewDataBinding.<FragmentPostWritingEditOrderBinding>inflateInternal(inflater, R.layout.V3, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPostWritingEditOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPostWritingEditOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the root view gets no layout parameters from a container.
    return ViewDataBinding.<FragmentPostWritingEditOrderBinding>inflateInternal(inflater, R.layout.V3, null, false, component);
  }

  public static FragmentPostWritingEditOrderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPostWritingEditOrderBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from R.layout.V3; the cast assumes the binding found or created for it
    // has this type.
    return (FragmentPostWritingEditOrderBinding)bind(component, view, R.layout.V3);
  }
}
