package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;

import tv.vlive.ui.channelhome.tab.home.StoreCollectionPresenter;

/**
 * Binding for R.layout.view_store_item_channelhome. Its only bindable variable is a StoreColors
 * value nested in StoreCollectionPresenter, not a view model.
 */
@SuppressWarnings("unchecked")
public abstract class ViewStoreItemChannelhomeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView storeImageA;

  @NonNull
  public final ImageView storeImageB;

  @NonNull
  public final ImageView storeImageC;

  @NonNull
  public final CardView storeCard;

  @NonNull
  public final TextView storeTitleText;

  @NonNull
  public final TextView storeSubtitleText;

  @NonNull
  public final TextView storePriceText;

  @NonNull
  public final TextView storeCountText;

  @Bindable
  protected StoreCollectionPresenter.StoreCollectionItemHolder.StoreColors mStoreColors;

  /**
   * The three ImageViews and the four TextViews share types, so mixing up their argument order
   * still compiles and binds the wrong views; keep it aligned with the concrete subclass.
   */
  protected ViewStoreItemChannelhomeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView storeImageA, ImageView storeImageB, ImageView storeImageC,
      CardView storeCard, TextView storeTitleText, TextView storeSubtitleText,
      TextView storePriceText, TextView storeCountText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.storeImageA = storeImageA;
    this.storeImageB = storeImageB;
    this.storeImageC = storeImageC;
    this.storeCard = storeCard;
    this.storeTitleText = storeTitleText;
    this.storeSubtitleText = storeSubtitleText;
    this.storePriceText = storePriceText;
    this.storeCountText = storeCountText;
  }

  /**
   * Abstract so the concrete subclass can record the colors and schedule the bound views to
   * refresh; null is accepted.
   */
  public abstract void setStoreColors(
      @Nullable StoreCollectionPresenter.StoreCollectionItemHolder.StoreColors storeColors);

  /**
   * Null until setStoreColors has been called with a non-null value.
   */
  @Nullable
  public StoreCollectionPresenter.StoreCollectionItemHolder.StoreColors getStoreColors() {
    return mStoreColors;
  }

  @NonNull
  public static ViewStoreItemChannelhomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewStoreItemChannelhomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated layout is added to root, which then must not be null.
    return ViewDataBinding.<ViewStoreItemChannelhomeBinding>inflateInternal(inflater, R.layout.view_store_item_channelhome, root, attachToRoot, component);
  }

  @NonNull
  public static ViewStoreItemChannelhomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewStoreItemChannelhomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewStoreItemChannelhomeBinding>inflateInternal(inflater, R.layout.view_store_item_channelhome, null, false, component);
  }

  public static ViewStoreItemChannelhomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewStoreItemChannelhomeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for views from view_store_item_channelhome.
    return (ViewStoreItemChannelhomeBinding) ViewDataBinding.bind(component, view, R.layout.view_store_item_channelhome);
  }
}
