package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;
import com.naver.vapp.ui.globaltab.more.store.sticker.model.StickerDescriptionUkeBinder;

/**
 * Base binding for the sticker description layout with a single view model variable.
 */
public abstract class ViewStickerDescriptionBinding extends ViewDataBinding {
  @Bindable
  public StickerDescriptionUkeBinder mViewModel;

  public ViewStickerDescriptionBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable StickerDescriptionUkeBinder viewModel);

  @Nullable
  public StickerDescriptionUkeBinder getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ViewStickerDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewStickerDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates layout Ji through data binding; the deprecated component overload is the shared
    // path.
    return ViewDataBinding.<ViewStickerDescriptionBinding>inflateInternal(inflater, R.layout.Ji, root, attachToRoot, component);
  }

  @NonNull
  public static ViewStickerDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewStickerDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates unattached with a null parent.
    return ViewDataBinding.<ViewStickerDescriptionBinding>inflateInternal(inflater, R.layout.Ji, null, false, component);
  }

  public static ViewStickerDescriptionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewStickerDescriptionBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from layout Ji or the cast fails.
    return (ViewStickerDescriptionBinding)bind(component, view, R.layout.Ji);
  }
}
