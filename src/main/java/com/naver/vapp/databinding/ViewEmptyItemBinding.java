package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;
import com.naver.vapp.ui.offline.EmptyViewModel;

/**
 * Binding for a layout with two text views, a message and a title, both filled from an
 * EmptyViewModel.
 */
public abstract class ViewEmptyItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView titleView;

  /**
   * Holds the last value given to setViewModel; null leaves both text views without text on the
   * next rebind.
   */
  @Bindable
  public EmptyViewModel mViewModel;

  public ViewEmptyItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textView, TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textView = textView;
    this.titleView = titleView;
  }

  public abstract void setViewModel(@Nullable EmptyViewModel viewModel);

  @Nullable
  public EmptyViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ViewEmptyItemBinding inflate(@NonNull LayoutInflater inflater) {
    // The parameterless overloads pass the default binding component, so they behave the same as
    // the deprecated overloads given that component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewEmptyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false returns a detached view, so the caller must add it to a
    // parent.
    return inflate(inflater, null, false, component);
  }

  @NonNull
  public static ViewEmptyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewEmptyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id here and in bind must name the same layout, or the cast to this binding type
    // fails.
    return ViewDataBinding.<ViewEmptyItemBinding>inflateInternal(inflater, R.layout.sf, root, attachToRoot, component);
  }

  public static ViewEmptyItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewEmptyItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Fails when the view was not inflated from this layout.
    return (ViewEmptyItemBinding) ViewDataBinding.bind(component, view, R.layout.sf);
  }
}
