package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.naver.vapp.R;
import com.naver.vapp.ui.globaltab.more.purchased.model.WrapProduct;
import com.naver.vapp.ui.globaltab.more.purchased.vliveplus.PurchasesVlivePlusViewModel;

/**
 * Binding for one V LIVE+ product row; the thumbnail is a nested binding for an included layout,
 * so its views are reached through thumbLayout, not directly.
 */
public abstract class ViewPurchasesVliveplusProductItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView controlButton;

  @NonNull
  public final TextView channelName;

  @NonNull
  public final TextView downloadProgressText;

  @NonNull
  public final ConstraintLayout productLayout;

  @NonNull
  public final TextView rentalExpireDate;

  @NonNull
  public final FlexboxLayout rentalInfo;

  @NonNull
  public final TextView rentalStatus;

  @NonNull
  public final IncludeDefaultPurchaseVideo13877Binding thumbLayout;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView videoInfoText;
  @NonNull
  public final android.widget.ImageView deleteButton;
  @NonNull
  public final android.widget.ImageView stopButton;
  @NonNull
  public final android.view.View downloadLayout;
  @NonNull
  public final android.view.View downloadedLayout;
  @NonNull
  public final android.view.View eventButton;
  @NonNull
  public final android.view.View gradation;
  @NonNull
  public final android.view.View itemBackground;
  @NonNull
  public final android.widget.ImageView lockIcon;
  @NonNull
  public final android.widget.ImageView preparingIcon;
  @NonNull
  public final com.naver.vapp.base.widget.DownloadProgress progressView;
  @NonNull
  public final android.widget.TextView resolution;
  @NonNull
  public final android.widget.TextView statusText;
  @NonNull
  public final android.widget.ImageView rentalEndIcon;

  @Bindable
  public PurchasesVlivePlusViewModel mViewModel;

  @Bindable
  public WrapProduct mProduct;

  public ViewPurchasesVliveplusProductItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView controlButton, TextView channelName,
      TextView downloadProgressText, ConstraintLayout productLayout, TextView rentalExpireDate,
      FlexboxLayout rentalInfo, TextView rentalStatus,
      IncludeDefaultPurchaseVideo13877Binding thumbLayout, TextView title,
      TextView videoInfoText, android.widget.ImageView deleteButton, android.widget.ImageView stopButton, android.view.View downloadLayout, android.view.View downloadedLayout, android.view.View eventButton, android.view.View gradation, android.view.View itemBackground, android.widget.ImageView lockIcon, android.widget.ImageView preparingIcon, com.naver.vapp.base.widget.DownloadProgress progressView, android.widget.TextView resolution, android.widget.TextView statusText, android.widget.ImageView rentalEndIcon) {
    // Runs first so the base class owns the root and field tracking before any child view
    // reference is stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.controlButton = controlButton;
    this.channelName = channelName;
    this.downloadProgressText = downloadProgressText;
    this.productLayout = productLayout;
    this.rentalExpireDate = rentalExpireDate;
    this.rentalInfo = rentalInfo;
    this.rentalStatus = rentalStatus;
    // Set once here; the included layout's binding lives as long as this one and is rebound
    // through it, so it should not be inflated separately.
    this.thumbLayout = thumbLayout;
    this.title = title;
    this.videoInfoText = videoInfoText;
    this.deleteButton = deleteButton;
    this.stopButton = stopButton;
    this.downloadLayout = downloadLayout;
    this.downloadedLayout = downloadedLayout;
    this.eventButton = eventButton;
    this.gradation = gradation;
    this.itemBackground = itemBackground;
    this.lockIcon = lockIcon;
    this.preparingIcon = preparingIcon;
    this.progressView = progressView;
    this.resolution = resolution;
    this.statusText = statusText;
    this.rentalEndIcon = rentalEndIcon;
  }

  public abstract void setViewModel(@Nullable PurchasesVlivePlusViewModel viewModel);

  @Nullable
  public PurchasesVlivePlusViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Stores into mProduct and schedules a rebind; passing null clears the values the layout reads
   * from the product.
   */
  public abstract void setProduct(@Nullable WrapProduct product);

  @Nullable
  public WrapProduct getProduct() {
    return mProduct;
  }

  /**
   * The older row presenter's product (tv.vlive.ui.model); stored only, the layout reads nothing
   * from it.
   */
  @Bindable
  public tv.vlive.ui.model.WrapProduct mWrapProduct;

  public void setWrapProduct(@Nullable tv.vlive.ui.model.WrapProduct wrapProduct) {
    mWrapProduct = wrapProduct;
  }

  @NonNull
  public static ViewPurchasesVliveplusProductItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewPurchasesVliveplusProductItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, so the caller decides where the row goes.
    return inflate(inflater, null, false, component);
  }

  @NonNull
  public static ViewPurchasesVliveplusProductItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewPurchasesVliveplusProductItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.Vh, root, attachToRoot, component);
  }

  public static ViewPurchasesVliveplusProductItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewPurchasesVliveplusProductItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Only valid for views inflated from R.layout.Vh; any other layout makes this cast fail or
    // produce an unrelated binding.
    return (ViewPurchasesVliveplusProductItemBinding)bind(component, view, R.layout.Vh);
  }
}
