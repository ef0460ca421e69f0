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
import com.naver.vapp.base.widget.footer.StoreFooterViewModel;
import com.naver.vapp.ui.uke.model.Footer;

/**
 * Footer binding whose view state comes from a StoreFooterViewModel evaluated against a Footer
 * model.
 */
public abstract class ViewFooterBinding extends ViewDataBinding {
  
  /**
   * Its selected state follows the view model's expanded flag.
   */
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
  
  /**
   * Shown only while the view model is expanded.
   */
  @NonNull
  public final TableLayout tableLayout;
  
  /**
   * Passed to each visibility call on the view model, which may receive it as null.
   */
  @Bindable
  public Footer mFooter;
  
  @Bindable
  public StoreFooterViewModel mViewModel;
  
  /**
   * Parameter order must match the casts in the subclass constructor.
   */
  public ViewFooterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView foldImageView, LinearLayout layoutFooterContainer, LinearLayout layoutRefundInfo,
      LinearLayout layoutServiceInfo, ImageView refundDotImageView,
      TextView refundRequestTextView, TableLayout tableLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.foldImageView = foldImageView;
    this.layoutFooterContainer = layoutFooterContainer;
    this.layoutRefundInfo = layoutRefundInfo;
    this.layoutServiceInfo = layoutServiceInfo;
    this.refundDotImageView = refundDotImageView;
    this.refundRequestTextView = refundRequestTextView;
    this.tableLayout = tableLayout;
  }
  
  public abstract void setFooter(@Nullable Footer footer);

  public abstract void setViewModel(@Nullable StoreFooterViewModel viewModel);

  @Nullable
  public Footer getFooter() {
    return mFooter;
  }

  @Nullable
  public StoreFooterViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ViewFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.cg; the Impl needs 22 bound slots from it.
    return ViewDataBinding.<ViewFooterBinding>inflateInternal(inflater, R.layout.cg, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ViewFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewFooterBinding>inflateInternal(inflater, R.layout.cg, null, false, component);
  }

  public static ViewFooterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewFooterBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of R.layout.cg.
    return (ViewFooterBinding)bind(component, view, R.layout.cg);
  }
}
