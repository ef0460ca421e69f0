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
import com.naver.vapp.ui.channeltab.my.chemi.items.ChemiDescriptionViewModel;

/**
 * Binding for the chemistry follow layout; it shares ChemiDescriptionViewModel with the
 * description binding.
 */
public abstract class ViewChemiFollowBinding extends ViewDataBinding {
  /**
   * Held for callers; the implementation binds nothing from it.
   */
  @Bindable
  public ChemiDescriptionViewModel mViewModel;

  public ViewChemiFollowBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @Deprecated
  @NonNull
  public static ViewChemiFollowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returns the root without attaching it to any parent.
    return (ViewChemiFollowBinding)ViewDataBinding.inflateInternal(inflater, R.layout.Qe, null, false, component);
  }

  public static ViewChemiFollowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewChemiFollowBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of this layout for the cast to hold.
    return (ViewChemiFollowBinding)bind(component, view, R.layout.Qe);
  }

  @NonNull
  public static ViewChemiFollowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewChemiFollowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewChemiFollowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflate overloads for this layout end here.
    return (ViewChemiFollowBinding)ViewDataBinding.inflateInternal(inflater, R.layout.Qe, root, attachToRoot, component);
  }

  /**
   * Get the viewModel.
   */
  @Nullable
  public ChemiDescriptionViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * The implementation only stores the model; no views update.
   */
  public abstract void setViewModel(@Nullable ChemiDescriptionViewModel viewModel);
}
