package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TableLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;

import tv.vlive.ui.presenter.FooterPresenter;
import tv.vlive.ui.viewmodel.FooterViewModel;

/**
 * Binding for the footer layout, holding a fold listener and a view model, both nullable.
 */
public abstract class ItemFanshipDetailFooterBinding extends ViewDataBinding {
  @Bindable
  protected FooterPresenter.OnFooterFoldListener mFoldListener;

  @Bindable
  protected FooterViewModel mViewModel;

  @NonNull
  public final ImageView foldImage;

  @NonNull
  public final TableLayout footerLayout;

  protected ItemFanshipDetailFooterBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView foldImage, TableLayout footerLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.foldImage = foldImage;
    this.footerLayout = footerLayout;
  }

  @Nullable
  public FooterPresenter.OnFooterFoldListener getFoldListener() {
    return mFoldListener;
  }

  @Nullable
  public FooterViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Implementations are expected to store the listener and schedule a rebind like the other
   * setters here.
   */
  public abstract void setFoldListener(@Nullable FooterPresenter.OnFooterFoldListener foldListener);

  public abstract void setViewModel(@Nullable FooterViewModel viewModel);

  @NonNull
  public static ItemFanshipDetailFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemFanshipDetailFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout resource is fixed, so any inflate overload yields the footer binding.
    return (ItemFanshipDetailFooterBinding)ViewDataBinding.<ItemFanshipDetailFooterBinding>inflateInternal(inflater, R.layout.item_fanship_detail_footer, root, attachToRoot, component);
  }

  @NonNull
  public static ItemFanshipDetailFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemFanshipDetailFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent; the caller adds the root to a container.
    return (ItemFanshipDetailFooterBinding)ViewDataBinding.<ItemFanshipDetailFooterBinding>inflateInternal(inflater, R.layout.item_fanship_detail_footer, null, false, component);
  }

  public static ItemFanshipDetailFooterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFanshipDetailFooterBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds an existing footer view; a view from any other layout fails the cast.
    return (ItemFanshipDetailFooterBinding)bind(component, view, R.layout.item_fanship_detail_footer);
  }
}
