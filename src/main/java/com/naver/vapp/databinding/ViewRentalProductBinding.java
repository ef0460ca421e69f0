package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;
import com.naver.vapp.base.widget.WatchedProgressView;
import com.naver.vapp.ui.globaltab.more.store.vliveplus.ProductFragment;
import com.naver.vapp.ui.globaltab.more.store.vliveplus.uke.RentalProductUkeBinder;

/**
 * Binding for a rental product row in the store; the layout reads data from the binder and the
 * fragment, both of which may be null until set.
 */
public abstract class ViewRentalProductBinding extends ViewDataBinding {
  @NonNull
  public final TextView channelName;

  @NonNull
  public final ImageView coinIcon;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView paidDescText;

  @NonNull
  public final TextView playCountText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final IncludeDefaultVideo13877Binding thumbnail;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final WatchedProgressView watchedProgress;

  @Bindable
  public RentalProductUkeBinder mBinder;

  @Bindable
  public ProductFragment mFragment;

  public ViewRentalProductBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView channelName, ImageView coinIcon, View divider, TextView paidDescText,
      TextView playCountText, TextView priceText, IncludeDefaultVideo13877Binding thumbnail,
      TextView titleText, WatchedProgressView watchedProgress) {
    // Must precede the field assignments, since the base class prepares the root and local field
    // tracking it uses during rebinds.
    super(_bindingComponent, _root, _localFieldCount);
    this.channelName = channelName;
    this.coinIcon = coinIcon;
    this.divider = divider;
    this.paidDescText = paidDescText;
    this.playCountText = playCountText;
    this.priceText = priceText;
    this.thumbnail = thumbnail;
    this.titleText = titleText;
    this.watchedProgress = watchedProgress;
  }

  /**
   * Stores into mBinder and requests a rebind; until both binder and fragment are set, expressions
   * using them see null.
   */
  public abstract void setBinder(@Nullable RentalProductUkeBinder binder);

  @Nullable
  public RentalProductUkeBinder getBinder() {
    return mBinder;
  }

  /**
   * The fragment is held by this binding after the call, so it stays reachable for as long as the
   * row's binding is kept.
   */
  public abstract void setFragment(@Nullable ProductFragment fragment);

  @Nullable
  public ProductFragment getFragment() {
    return mFragment;
  }

  @NonNull
  public static ViewRentalProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewRentalProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached inflation: the returned root has no parent until the caller adds it.
    return inflate(inflater, null, false, component);
  }

  @NonNull
  public static ViewRentalProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewRentalProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.Xh, root, attachToRoot, component);
  }

  public static ViewRentalProductBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewRentalProductBinding bind(@NonNull View view, @Nullable Object component) {
    // Holds only for views built from R.layout.Xh; other layouts do not map to this binding type.
    return (ViewRentalProductBinding)bind(component, view, R.layout.Xh);
  }
}
