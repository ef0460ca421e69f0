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
import com.naver.vapp.ui.globaltab.more.store.search.v2.StoreSearchPageBaseFragment;

/**
 * Base for a package row in store search; the Impl supplies the two setters.
 */
public abstract class ViewStoreSearchPackageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView dotIcon;

  @NonNull
  public final ImageView rentalIcon;

  @NonNull
  public final ImageView vlivePlusIcon;

  /**
   * The views are kept in constructor order; the parameter names show the layout ids they map to.
   */
  @NonNull
  public final TextView moreVlivePlusText;

  @NonNull
  public final TextView channelText;

  @NonNull
  public final TextView packageTitleText;

  @NonNull
  public final TextView seasonText;

  /**
   * Kept for getFragment; the Impl decides how it is used.
   */
  @Bindable
  public StoreSearchPageBaseFragment mFragment;

  /**
   * Kept for getPackage; setting it directly skips the rebind that setPackage requests.
   */
  @Bindable
  public StoreSearchPageBaseFragment.Package mPackage;

  public ViewStoreSearchPackageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivDot, ImageView ivRental, ImageView ivVlivePlus,
      TextView tvMoreVlivePlus, TextView tvPackageChannel, TextView tvPackageTitle, TextView tvSeason) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dotIcon = ivDot;
    this.rentalIcon = ivRental;
    this.vlivePlusIcon = ivVlivePlus;
    this.moreVlivePlusText = tvMoreVlivePlus;
    this.channelText = tvPackageChannel;
    this.packageTitleText = tvPackageTitle;
    this.seasonText = tvSeason;
  }

  public abstract void setFragment(@Nullable StoreSearchPageBaseFragment Fragment);

  @Nullable
  public StoreSearchPageBaseFragment getFragment() {
    return mFragment;
  }

  /**
   * Implementations are expected to store the package and request a rebind.
   */
  public abstract void setPackage(@Nullable StoreSearchPageBaseFragment.Package Package);

  @Nullable
  public StoreSearchPageBaseFragment.Package getPackage() {
    return mPackage;
  }

  @NonNull
  public static ViewStoreSearchPackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewStoreSearchPackageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewStoreSearchPackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates layout dj with the given component.
    return ViewDataBinding.<ViewStoreSearchPackageBinding>inflateInternal(inflater, R.layout.dj, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ViewStoreSearchPackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewStoreSearchPackageBinding>inflateInternal(inflater, R.layout.dj, null, false, component);
  }

  public static ViewStoreSearchPackageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewStoreSearchPackageBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from layout dj for the cast to hold.
    return (ViewStoreSearchPackageBinding)bind(component, view, R.layout.dj);
  }
}
