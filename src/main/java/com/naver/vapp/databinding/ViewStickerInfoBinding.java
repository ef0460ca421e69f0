package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;
import com.naver.vapp.base.widget.StickerImageView;
import com.naver.vapp.ui.globaltab.more.store.sticker.StickerViewModel;
import com.naver.vapp.ui.globaltab.more.store.sticker.model.StickerInfoUkeBinder;

/**
 * Data binding base for the sticker info layout; the set methods are implemented in
 * ViewStickerInfoBindingImpl, which refreshes the views from the binder and wires clicks to the
 * view model.
 */
public abstract class ViewStickerInfoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivStickerAnim;

  @NonNull
  public final ImageView ivStoreName;

  @NonNull
  public final LinearLayout layoutPriceInfo;

  @NonNull
  public final TextView priceTextView;

  @NonNull
  public final StickerImageView stickerImageView;

  @NonNull
  public final TextView tvAvailableChannels;

  @NonNull
  public final TextView tvFree;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvStickerTitle;

  @NonNull
  public final TextView tvStoreName;

  @NonNull
  public final TextView tvUsePeriod;

  @NonNull
  public final TextView tvUsePeriodTitle;

  /**
   * Set through setBinder, not directly, so the dirty flag is raised and a rebind is requested.
   */
  @Bindable
  public StickerInfoUkeBinder mBinder;

  /**
   * May be null; click handlers that need it then do nothing.
   */
  @Bindable
  public StickerViewModel mViewModel;

  public ViewStickerInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivStickerAnim, ImageView ivStoreName, LinearLayout layoutPriceInfo,
      TextView priceTextView, StickerImageView stickerImageView, TextView tvAvailableChannels,
      TextView tvFree, TextView tvPrice, TextView tvStickerTitle, TextView tvStoreName,
      TextView tvUsePeriod, TextView tvUsePeriodTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivStickerAnim = ivStickerAnim;
    this.ivStoreName = ivStoreName;
    this.layoutPriceInfo = layoutPriceInfo;
    this.priceTextView = priceTextView;
    this.stickerImageView = stickerImageView;
    this.tvAvailableChannels = tvAvailableChannels;
    this.tvFree = tvFree;
    this.tvPrice = tvPrice;
    this.tvStickerTitle = tvStickerTitle;
    this.tvStoreName = tvStoreName;
    this.tvUsePeriod = tvUsePeriod;
    this.tvUsePeriodTitle = tvUsePeriodTitle;
  }

  @Nullable
  public StickerInfoUkeBinder getBinder() {
    return mBinder;
  }

  public abstract void setBinder(@Nullable StickerInfoUkeBinder binder);

  @Nullable
  public StickerViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setViewModel(@Nullable StickerViewModel viewModel);

  @NonNull
  public static ViewStickerInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewStickerInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewStickerInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The optional component is handed on to data binding for its binding adapters; the overloads
    // without one use the default component.
    return ViewDataBinding.<ViewStickerInfoBinding>inflateInternal(inflater, R.layout.Pi, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ViewStickerInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewStickerInfoBinding>inflateInternal(inflater, R.layout.Pi, null, false, component);
  }

  public static ViewStickerInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewStickerInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view that must have been inflated from this layout.
    return (ViewStickerInfoBinding)bind(component, view, R.layout.Pi);
  }
}
