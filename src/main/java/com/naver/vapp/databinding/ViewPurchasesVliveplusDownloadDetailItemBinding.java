package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;
import com.naver.vapp.base.downloader.model.DownloadItemModel;
import com.naver.vapp.base.widget.WatchedProgressView;
import com.naver.vapp.ui.globaltab.more.purchased.vliveplus.PurchasesVlivePlusViewModel;

/**
 * Binding base class for a downloaded-video row. The thumbnail is an included binding and not a
 * single view, so thumbImageView gives access to the views inside it.
 */
public abstract class ViewPurchasesVliveplusDownloadDetailItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView artistName;

  @NonNull
  public final Guideline buttonGuideline;

  @NonNull
  public final ImageView deleteButton;

  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final TextView productTitle;

  @NonNull
  public final IncludeDefaultVideo13877Binding thumbImageView;

  @NonNull
  public final FrameLayout thumbLayout;

  @NonNull
  public final TextView downloadQualityText;

  @NonNull
  public final WatchedProgressView watchedProgress;

  @Bindable
  public DownloadItemModel mDownloadItem;

  @Bindable
  public PurchasesVlivePlusViewModel mViewModel;

  /**
   * The parameter names differ from the field names: btnGuideline, main and tvDownloadQuality are
   * stored in buttonGuideline, mainLayout and downloadQualityText.
   */
  public ViewPurchasesVliveplusDownloadDetailItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView artistName, Guideline btnGuideline, ImageView deleteButton,
      ConstraintLayout main, TextView productTitle,
      IncludeDefaultVideo13877Binding thumbImageView, FrameLayout thumbLayout,
      TextView tvDownloadQuality, WatchedProgressView watchedProgress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.artistName = artistName;
    this.buttonGuideline = btnGuideline;
    this.deleteButton = deleteButton;
    this.mainLayout = main;
    this.productTitle = productTitle;
    this.thumbImageView = thumbImageView;
    this.thumbLayout = thumbLayout;
    this.downloadQualityText = tvDownloadQuality;
    this.watchedProgress = watchedProgress;
  }

  @Deprecated
  @NonNull
  public static ViewPurchasesVliveplusDownloadDetailItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<ViewPurchasesVliveplusDownloadDetailItemBinding>inflateInternal(inflater, R.layout.view_purchases_vliveplus_download_detail_item, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ViewPurchasesVliveplusDownloadDetailItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ViewPurchasesVliveplusDownloadDetailItemBinding>inflateInternal(inflater, R.layout.view_purchases_vliveplus_download_detail_item, null, false, component);
  }

  public static ViewPurchasesVliveplusDownloadDetailItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewPurchasesVliveplusDownloadDetailItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view coming from view_purchases_vliveplus_download_detail_item. A
    // view from any other layout fails at this point.
    return (ViewPurchasesVliveplusDownloadDetailItemBinding)bind(component, view, R.layout.view_purchases_vliveplus_download_detail_item);
  }

  @NonNull
  public static ViewPurchasesVliveplusDownloadDetailItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Uses the default component and does not attach to a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewPurchasesVliveplusDownloadDetailItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Nullable
  public DownloadItemModel getDownloadItem() {
    return this.mDownloadItem;
  }

  @Nullable
  public PurchasesVlivePlusViewModel getViewModel() {
    return this.mViewModel;
  }

  /**
   * Subclasses must store the value, mark it dirty and request a rebind so the row updates.
   */
  public abstract void setDownloadItem(@Nullable DownloadItemModel downloadItem);

  public abstract void setViewModel(@Nullable PurchasesVlivePlusViewModel viewModel);
}
