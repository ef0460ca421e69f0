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
import com.naver.vapp.ui.globaltab.more.purchased.viewmodel.NoPurchasesLightStickViewModel;

/**
 * Binding for the "no light stick purchases" error view, holding a viewModel and a fragment
 * variable.
 */
public abstract class ViewErrorNoPurchasesLightStickBinding extends ViewDataBinding {
  @NonNull
  public final AlphaPressedTextView titleText;

  @NonNull
  public final TextView descriptionText;

  /**
   * Changed only through setViewModel, so that the change also marks the binding dirty.
   */
  @Bindable
  public NoPurchasesLightStickViewModel mViewModel;

  /**
   * The fragment variable; like the viewModel, it is set only through its setter.
   */
  @Bindable
  public PurchasesFragment mFragment;

  public ViewErrorNoPurchasesLightStickBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AlphaPressedTextView titleText, TextView descriptionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.descriptionText = descriptionText;
  }

  /**
   * Implemented by a subclass, which is expected to schedule a rebind.
   */
  public abstract void setViewModel(@Nullable NoPurchasesLightStickViewModel viewModel);

  @Nullable
  public NoPurchasesLightStickViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setFragment(@Nullable PurchasesFragment fragment);

  @Nullable
  public PurchasesFragment getFragment() {
    return mFragment;
  }

  /**
   * Inflates without a parent, using the default binding component.
   */
  @NonNull
  public static ViewErrorNoPurchasesLightStickBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * root may be null only when attachToRoot is false.
   */
  @NonNull
  public static ViewErrorNoPurchasesLightStickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewErrorNoPurchasesLightStickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // The deprecated overloads take the component as a plain Object.
    return ViewDataBinding.<ViewErrorNoPurchasesLightStickBinding>inflateInternal(inflater, R.layout.view_error_no_purchases_light_stick, root, attachToRoot, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static ViewErrorNoPurchasesLightStickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<ViewErrorNoPurchasesLightStickBinding>inflateInternal(inflater, R.layout.view_error_no_purchases_light_stick, null, false, bindingComponent);
  }

  /**
   * Binds a view that was already inflated from view_error_no_purchases_light_stick.
   */
  public static ViewErrorNoPurchasesLightStickBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewErrorNoPurchasesLightStickBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast fails if the view came from a different layout.
    return (ViewErrorNoPurchasesLightStickBinding)bind(bindingComponent, view, R.layout.view_error_no_purchases_light_stick);
  }
}
