package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;

import tv.vlive.ui.viewmodel.StickerViewModel;

/**
 * Binding for R.layout.view_sticker, exposing its four views and one bindable StickerViewModel.
 */
@SuppressWarnings("unchecked")
public abstract class ViewStickerBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout stickerLayout;

  @NonNull
  public final TextView stickerTitleText;

  @NonNull
  public final ImageView stickerImage;

  @NonNull
  public final FrameLayout stickerContainer;

  @Bindable
  protected StickerViewModel stickerViewModel;

  /**
   * Argument order must match the concrete subclass's call; the fields differ in type, so a swap
   * would fail to compile.
   */
  protected ViewStickerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout stickerLayout, TextView stickerTitleText, ImageView stickerImage,
      FrameLayout stickerContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.stickerLayout = stickerLayout;
    this.stickerTitleText = stickerTitleText;
    this.stickerImage = stickerImage;
    this.stickerContainer = stickerContainer;
  }

  /**
   * Implemented by the concrete subclass; passing null clears the model.
   */
  public abstract void setStickerViewModel(@Nullable StickerViewModel stickerViewModel);

  /**
   * Null until a model has been set.
   */
  @Nullable
  public StickerViewModel getStickerViewModel() {
    return stickerViewModel;
  }

  @NonNull
  public static ViewStickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewStickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewStickerBinding>inflateInternal(inflater, R.layout.view_sticker, root, attachToRoot, component);
  }

  @NonNull
  public static ViewStickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewStickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the caller must attach the returned root itself.
    return ViewDataBinding.<ViewStickerBinding>inflateInternal(inflater, R.layout.view_sticker, null, false, component);
  }

  public static ViewStickerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewStickerBinding bind(@NonNull View view, @Nullable Object component) {
    // Only views inflated from view_sticker can be bound; any other view makes this cast throw.
    return (ViewStickerBinding) ViewDataBinding.bind(component, view, R.layout.view_sticker);
  }
}
