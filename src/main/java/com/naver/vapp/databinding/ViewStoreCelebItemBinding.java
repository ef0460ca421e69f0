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
import com.naver.vapp.ui.globaltab.more.store.OnStoreItemClickListener;
import com.naver.vapp.ui.uke.binder.StoreUkeBinder;

/**
 * This data-binding base is for a celebrity item in the store. It has a dot image, a name and an
 * included profile layout.
 */
public abstract class ViewStoreCelebItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView dotImage;

  @NonNull
  public final TextView nameText;

  /**
   * This included layout has its own nested binding, which is built together with this one.
   */
  @NonNull
  public final IncludeDefaultFace5656RoundCornerBinding profileLayout;

  /**
   * Set the listener through setItemClickListener rather than the field, so that a rebind is
   * scheduled.
   */
  @Bindable
  public OnStoreItemClickListener itemClickListener;

  /**
   * The StoreUkeBinder supplies the item's data. It may be null until it is bound.
   */
  @Bindable
  public StoreUkeBinder storeBinder;

  public ViewStoreCelebItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView dotImageView, TextView nameTextView,
      IncludeDefaultFace5656RoundCornerBinding profileLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dotImage = dotImageView;
    this.nameText = nameTextView;
    this.profileLayout = profileLayout;
  }

  public abstract void setItemClickListener(@Nullable OnStoreItemClickListener itemClickListener);

  @Nullable
  public OnStoreItemClickListener getItemClickListener() {
    return itemClickListener;
  }

  public abstract void setStoreBinder(@Nullable StoreUkeBinder storeBinder);

  @Nullable
  public StoreUkeBinder getStoreBinder() {
    return storeBinder;
  }

  @NonNull
  public static ViewStoreCelebItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This overload uses the default DataBindingComponent, while the deprecated variants let the
    // caller pass a component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewStoreCelebItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewStoreCelebItemBinding>inflateInternal(inflater, R.layout.Ui, root, attachToRoot, component);
  }

  @NonNull
  public static ViewStoreCelebItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewStoreCelebItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the layout's root params are not resolved against any container.
    return ViewDataBinding.<ViewStoreCelebItemBinding>inflateInternal(inflater, R.layout.Ui, null, false, component);
  }

  public static ViewStoreCelebItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewStoreCelebItemBinding bind(@NonNull View view, @Nullable Object component) {
    // This throws a ClassCastException if the view was not inflated from this layout.
    return (ViewStoreCelebItemBinding)bind(component, view, R.layout.Ui);
  }
}
