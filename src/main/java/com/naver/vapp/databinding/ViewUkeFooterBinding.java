package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;
import com.naver.vapp.ui.uke.FooterPresenter;
import com.naver.vapp.ui.uke.binder.FooterUkeBinder;

/**
 * Abstract binding for R.layout.qj, the footer, with two variables: a fold listener and a
 * FooterUkeBinder that supplies texts, visibilities and click actions.
 */
public abstract class ViewUkeFooterBinding extends ViewDataBinding {
  @NonNull
  public final ImageView foldImageView;

  @NonNull
  public final LinearLayout layoutFooterContainer;

  @NonNull
  public final LinearLayout layoutRefundInfo;

  @NonNull
  public final LinearLayout layoutServiceInfo;

  @NonNull
  public final ImageView refundDotImageView;

  @NonNull
  public final TextView refundRequestTextView;

  @NonNull
  public final TableLayout tableLayout;

  @Bindable
  public FooterPresenter.OnFooterFoldListener mFoldListener;

  @Bindable
  public FooterUkeBinder mBinder;

  public ViewUkeFooterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView foldImageView, LinearLayout layoutFooterContainer, LinearLayout layoutRefundInfo,
      LinearLayout layoutServiceInfo, ImageView refundDotImageView, TextView refundRequestTextView,
      TableLayout tableLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.foldImageView = foldImageView;
    this.layoutFooterContainer = layoutFooterContainer;
    this.layoutRefundInfo = layoutRefundInfo;
    this.layoutServiceInfo = layoutServiceInfo;
    this.refundDotImageView = refundDotImageView;
    this.refundRequestTextView = refundRequestTextView;
    this.tableLayout = tableLayout;
  }

  /**
   * Implementations must mark the listener dirty and request a rebind; the listener is read at
   * click time, not copied into a view.
   */
  public abstract void setFoldListener(
      @Nullable FooterPresenter.OnFooterFoldListener foldListener);

  @Nullable
  public FooterPresenter.OnFooterFoldListener getFoldListener() {
    return mFoldListener;
  }

  /**
   * Setting the binder rebinds every text and visibility together; there is no per-field
   * observation.
   */
  public abstract void setBinder(@Nullable FooterUkeBinder binder);

  @Nullable
  public FooterUkeBinder getBinder() {
    return mBinder;
  }

  @NonNull
  public static ViewUkeFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewUkeFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewUkeFooterBinding>inflateInternal(inflater, R.layout.qj, root, attachToRoot, component);
  }

  @NonNull
  public static ViewUkeFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewUkeFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returns a detached root; attaching it is the caller's job.
    return ViewDataBinding.<ViewUkeFooterBinding>inflateInternal(inflater, R.layout.qj, null, false, component);
  }

  public static ViewUkeFooterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewUkeFooterBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewUkeFooterBinding)bind(component, view, R.layout.qj);
  }
}
