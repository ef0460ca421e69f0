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
import com.naver.vapp.ui.globaltab.more.purchased.viewmodel.NoPurchasesFanshipViewModel;

/**
 * Binding for the "no fanship purchases" error view: a button text, a description and a click that
 * goes to the fragment.
 */
public abstract class ViewErrorNoPurchasesFanshipBinding extends ViewDataBinding {
  @NonNull
  public final AlphaPressedTextView titleText;

  @NonNull
  public final TextView descriptionText;

  /**
   * Changed only through setViewModel, so that the change also marks the binding dirty.
   */
  @Bindable
  public NoPurchasesFanshipViewModel mViewModel;

  /**
   * The fragment that handles a click on titleText; while it is null the click does nothing.
   */
  @Bindable
  public PurchasesFragment mFragment;

  public ViewErrorNoPurchasesFanshipBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AlphaPressedTextView titleText, TextView descriptionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.descriptionText = descriptionText;
  }

  /**
   * Implemented in the Impl class, which also schedules a rebind.
   */
  public abstract void setViewModel(@Nullable NoPurchasesFanshipViewModel viewModel);

  @Nullable
  public NoPurchasesFanshipViewModel getViewModel() {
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
  public static ViewErrorNoPurchasesFanshipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * root may be null only when attachToRoot is false.
   */
  @NonNull
  public static ViewErrorNoPurchasesFanshipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewErrorNoPurchasesFanshipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // The deprecated overloads take the component as a plain Object.
    return ViewDataBinding.<ViewErrorNoPurchasesFanshipBinding>inflateInternal(inflater, R.layout.view_error_no_purchases_fanship, root, attachToRoot, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static ViewErrorNoPurchasesFanshipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<ViewErrorNoPurchasesFanshipBinding>inflateInternal(inflater, R.layout.view_error_no_purchases_fanship, null, false, bindingComponent);
  }

  /**
   * Binds a view that was already inflated from view_error_no_purchases_fanship.
   */
  public static ViewErrorNoPurchasesFanshipBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewErrorNoPurchasesFanshipBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast fails if the view came from a different layout.
    return (ViewErrorNoPurchasesFanshipBinding)bind(bindingComponent, view, R.layout.view_error_no_purchases_fanship);
  }
}
