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
import com.naver.vapp.model.store.main.CelebStoreList;

/**
 * Binding for a celeb store row that wraps an included round-corner face layout for the store
 * image.
 */
public abstract class ItemGlobalStoreCelebListBinding extends ViewDataBinding {

  @NonNull
  public final ImageView redDotImage;

  /**
   * Child binding of the included layout; the subclass forwards invalidation, the lifecycle owner
   * and pending state to it.
   */
  @NonNull
  public final IncludeDefaultFace2626RoundCornerBinding storeImageBinding;

  @NonNull
  public final TextView channelNameText;

  /**
   * Written only through setCelebStore, so that the rebind is scheduled.
   */
  @Bindable
  public CelebStoreList celebStore;

  public ItemGlobalStoreCelebListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView redDotImage, IncludeDefaultFace2626RoundCornerBinding storeImageBinding,
      TextView channelNameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.redDotImage = redDotImage;
    this.storeImageBinding = storeImageBinding;
    this.channelNameText = channelNameText;
  }

  /**
   * Null clears the name and passes a null image URL to the child binding.
   */
  public abstract void setCelebStore(@Nullable CelebStoreList celebStore);

  @Nullable
  public CelebStoreList getCelebStore() {
    return celebStore;
  }

  @NonNull
  public static ItemGlobalStoreCelebListBinding inflate(@NonNull LayoutInflater inflater) {
    // Relies on the default binding component being set before inflation.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemGlobalStoreCelebListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemGlobalStoreCelebListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflated with no parent, so root layout params are not applied.
    return (ItemGlobalStoreCelebListBinding)ViewDataBinding.inflateInternal(inflater, R.layout.w7, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ItemGlobalStoreCelebListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemGlobalStoreCelebListBinding)ViewDataBinding.inflateInternal(inflater, R.layout.w7, root, attachToRoot, component);
  }

  /**
   * The view must already be the root of this layout.
   */
  public static ItemGlobalStoreCelebListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemGlobalStoreCelebListBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemGlobalStoreCelebListBinding)ViewDataBinding.bind(component, view, R.layout.w7);
  }
}
