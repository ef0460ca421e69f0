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
import com.naver.vapp.ui.widget.AlphaPressedTextView;
import com.naver.vapp.ui.globaltab.more.purchased.PurchasesFragment;
import com.naver.vapp.ui.globaltab.more.purchased.viewmodel.NoPurchasesVlivePlusViewModel;

/**
 * Base binding for the VLIVE+ no-purchases layout, with the same title, description and variables
 * as the other no-purchases bindings.
 */
public abstract class ViewErrorNoPurchasesVlivePlusBinding extends ViewDataBinding {
  @NonNull
  public final AlphaPressedTextView titleView;

  @NonNull
  public final TextView descriptionView;

  @Bindable
  public NoPurchasesVlivePlusViewModel mViewModel;

  @Bindable
  public PurchasesFragment mFragment;

  /**
   * Subclasses pass the title and description views taken from the mapped layout.
   */
  public ViewErrorNoPurchasesVlivePlusBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AlphaPressedTextView titleView, TextView descriptionView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.descriptionView = descriptionView;
  }

  /**
   * Implementations store the viewModel and schedule a rebind instead of updating views at once.
   */
  public abstract void setViewModel(@Nullable NoPurchasesVlivePlusViewModel viewModel);

  @Nullable
  public NoPurchasesVlivePlusViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Implementations only store the fragment; it is read when titleView is clicked.
   */
  public abstract void setFragment(@Nullable PurchasesFragment fragment);

  @Nullable
  public PurchasesFragment getFragment() {
    return mFragment;
  }

  @NonNull
  public static ViewErrorNoPurchasesVlivePlusBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component, which is null unless one has been registered app-wide.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewErrorNoPurchasesVlivePlusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the layout is added to root, yet this binding is still returned.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewErrorNoPurchasesVlivePlusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (ViewErrorNoPurchasesVlivePlusBinding)ViewDataBinding.<ViewErrorNoPurchasesVlivePlusBinding>inflateInternal(inflater, R.layout.view_error_no_purchases_vlive_plus, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static ViewErrorNoPurchasesVlivePlusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // No parent is given, so layout params are not resolved against a container.
    return (ViewErrorNoPurchasesVlivePlusBinding)ViewDataBinding.<ViewErrorNoPurchasesVlivePlusBinding>inflateInternal(inflater, R.layout.view_error_no_purchases_vlive_plus, null, false, bindingComponent);
  }

  public static ViewErrorNoPurchasesVlivePlusBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewErrorNoPurchasesVlivePlusBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The view must be the root of view_error_no_purchases_vlive_plus.
    return (ViewErrorNoPurchasesVlivePlusBinding)bind(bindingComponent, view, R.layout.view_error_no_purchases_vlive_plus);
  }
}
