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
import com.naver.vapp.base.widget.StickerImageView;
import com.naver.vapp.model.store.common.StoreStickerV2;

/**
 * Binding for a single sticker cell; the sticker model drives the image, the new label and their
 * visibility.
 */
public abstract class ViewCelebStoreItemStickerBinding extends ViewDataBinding {

  @NonNull public final ImageView ivNew;

  @NonNull public final StickerImageView ivStoreSticker;

  @NonNull public final TextView tvStickerFree;

  @NonNull public final TextView tvStickerTitle;

  /**
   * Public for the library; set it through setSticker so the view gets marked dirty and rebound.
   */
  @Bindable public StoreStickerV2 mSticker;

  /**
   * The order of view arguments must match the order the implementation passes them in.
   */
  public ViewCelebStoreItemStickerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivNew, StickerImageView ivStoreSticker,
      TextView tvStickerFree, TextView tvStickerTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivNew = ivNew;
    this.ivStoreSticker = ivStoreSticker;
    this.tvStickerFree = tvStickerFree;
    this.tvStickerTitle = tvStickerTitle;
  }

  @NonNull
  public static ViewCelebStoreItemStickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewCelebStoreItemStickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates without a parent, so parent layout params are not applied to the root.
    return (ViewCelebStoreItemStickerBinding) ViewDataBinding.inflateInternal(inflater, R.layout.ne, null, false, bindingComponent);
  }

  @NonNull
  public static ViewCelebStoreItemStickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewCelebStoreItemStickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (ViewCelebStoreItemStickerBinding) ViewDataBinding.inflateInternal(inflater, R.layout.ne, root, attachToRoot, bindingComponent);
  }

  public static ViewCelebStoreItemStickerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewCelebStoreItemStickerBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast holds only for a view inflated from this same layout.
    return (ViewCelebStoreItemStickerBinding)bind(bindingComponent, view, R.layout.ne);
  }

  @Nullable
  public StoreStickerV2 getSticker() {
    // May be null before a sticker is set or after clearing it.
    return mSticker;
  }

  /**
   * Null is allowed and clears the image URL and hides the new label on the next bind.
   */
  public abstract void setSticker(@Nullable StoreStickerV2 sticker);
}
