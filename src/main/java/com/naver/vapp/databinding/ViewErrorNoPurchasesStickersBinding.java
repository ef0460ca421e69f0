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
import com.naver.vapp.ui.globaltab.more.purchased.viewmodel.NoPurchasesStickerViewModel;

/**
 * Base binding for the no-purchases stickers layout; it holds the title button, the description
 * text and the two bindable variables.
 */
public abstract class ViewErrorNoPurchasesStickersBinding extends ViewDataBinding {
  @NonNull
  public final AlphaPressedTextView titleView;

  @NonNull
  public final TextView descriptionView;

  @Bindable
  public NoPurchasesStickerViewModel mViewModel;

  @Bindable
  public PurchasesFragment mFragment;

  /**
   * The count of local fields is passed through unchanged; the Impl passes 0 because it observes
   * no fields.
   */
  public ViewErrorNoPurchasesStickersBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AlphaPressedTextView titleView, TextView descriptionView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.descriptionView = descriptionView;
  }

  /**
   * Implementations store the value and schedule a rebind instead of updating views at once.
   */
  public abstract void setViewModel(@Nullable NoPurchasesStickerViewModel viewModel);

  @Nullable
  public NoPurchasesStickerViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Implementations only store the fragment; it is used when titleView is clicked.
   */
  public abstract void setFragment(@Nullable PurchasesFragment fragment);

  @Nullable
  public PurchasesFragment getFragment() {
    return mFragment;
  }

  @NonNull
  public static ViewErrorNoPurchasesStickersBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default binding component, which is null unless one has been registered app-wide.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewErrorNoPurchasesStickersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the inflated layout is added to root, but this binding is still
    // returned.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewErrorNoPurchasesStickersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (ViewErrorNoPurchasesStickersBinding)ViewDataBinding.<ViewErrorNoPurchasesStickersBinding>inflateInternal(inflater, R.layout.view_error_no_purchases_stickers, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static ViewErrorNoPurchasesStickersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates without a parent, so the root's layout params are not resolved against any
    // container.
    return (ViewErrorNoPurchasesStickersBinding)ViewDataBinding.<ViewErrorNoPurchasesStickersBinding>inflateInternal(inflater, R.layout.view_error_no_purchases_stickers, null, false, bindingComponent);
  }

  public static ViewErrorNoPurchasesStickersBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewErrorNoPurchasesStickersBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The view must be the root of view_error_no_purchases_stickers, or the binding cannot be
    // built.
    return (ViewErrorNoPurchasesStickersBinding)bind(bindingComponent, view, R.layout.view_error_no_purchases_stickers);
  }
}
