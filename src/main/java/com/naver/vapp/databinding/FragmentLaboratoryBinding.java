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
import androidx.recyclerview.widget.RecyclerView;

import com.naver.vapp.R;

/**
 * Binding for layout B2: a title bar with back button above a list.
 */
public abstract class FragmentLaboratoryBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backImageView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ConstraintLayout titleLayout;

  @NonNull
  public final TextView titleTextView;

  /**
   * Views are fixed at construction from the subclass's mapped array.
   */
  public FragmentLaboratoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backImageView, RecyclerView recyclerView, ConstraintLayout titleLayout,
      TextView titleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backImageView = backImageView;
    this.recyclerView = recyclerView;
    this.titleLayout = titleLayout;
    this.titleTextView = titleTextView;
  }

  @NonNull
  public static FragmentLaboratoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default binding component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentLaboratoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLaboratoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout must stay a data binding layout for this inflate to return this type.
    return ViewDataBinding.<FragmentLaboratoryBinding>inflateInternal(inflater, R.layout.B2, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentLaboratoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent view.
    return ViewDataBinding.<FragmentLaboratoryBinding>inflateInternal(inflater, R.layout.B2, null, false, component);
  }

  public static FragmentLaboratoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLaboratoryBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from layout B2.
    return (FragmentLaboratoryBinding)bind(component, view, R.layout.B2);
  }
}
