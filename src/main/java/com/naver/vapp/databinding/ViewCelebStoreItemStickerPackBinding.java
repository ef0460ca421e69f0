package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;
import com.naver.vapp.base.widget.StickerImageView;
import com.naver.vapp.model.store.common.StoreStickerV2;

/**
 * Binding for a cell holding two stickers side by side, each with its own image, title and new
 * label.
 */
public abstract class ViewCelebStoreItemStickerPackBinding extends ViewDataBinding {

  @NonNull public final View divider;

  @NonNull public final ImageView ivNewFirst;

  @NonNull public final ImageView ivNewSecond;

  @NonNull public final StickerImageView ivStickerFirst;

  @NonNull public final StickerImageView ivStickerSecond;

  @NonNull public final ConstraintLayout layoutStickerFirst;

  @NonNull public final ConstraintLayout layoutStickerSecond;

  @NonNull public final TextView tvStickerFreeFirst;

  @NonNull public final TextView tvStickerFreeSecond;

  @NonNull public final TextView tvStickerTitleFirst;

  @NonNull public final TextView tvStickerTitleSecond;

  /**
   * Public for the library; set both through their setters so the matching dirty bit is raised.
   */
  @Bindable public StoreStickerV2 mStickerFirst;

  @Bindable public StoreStickerV2 mStickerSecond;

  /**
   * The numbered parameters map to the First and Second fields; argument order must match the
   * implementation.
   */
  public ViewCelebStoreItemStickerPackBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View divider, ImageView ivNew1, ImageView ivNew2,
      StickerImageView ivStoreSticker1, StickerImageView ivStoreSticker2,
      ConstraintLayout layoutStickerFirst, ConstraintLayout layoutStickerSecond,
      TextView tvStickerFree1, TextView tvStickerFree2, TextView tvStickerTitle1,
      TextView tvStickerTitle2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.ivNewFirst = ivNew1;
    this.ivNewSecond = ivNew2;
    this.ivStickerFirst = ivStoreSticker1;
    this.ivStickerSecond = ivStoreSticker2;
    this.layoutStickerFirst = layoutStickerFirst;
    this.layoutStickerSecond = layoutStickerSecond;
    this.tvStickerFreeFirst = tvStickerFree1;
    this.tvStickerFreeSecond = tvStickerFree2;
    this.tvStickerTitleFirst = tvStickerTitle1;
    this.tvStickerTitleSecond = tvStickerTitle2;
  }

  @NonNull
  public static ViewCelebStoreItemStickerPackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewCelebStoreItemStickerPackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates without a parent, so parent layout params are not applied to the root.
    return (ViewCelebStoreItemStickerPackBinding) ViewDataBinding.inflateInternal(inflater, R.layout.oe, null, false, bindingComponent);
  }

  @NonNull
  public static ViewCelebStoreItemStickerPackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewCelebStoreItemStickerPackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (ViewCelebStoreItemStickerPackBinding) ViewDataBinding.inflateInternal(inflater, R.layout.oe, root, attachToRoot, bindingComponent);
  }

  public static ViewCelebStoreItemStickerPackBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewCelebStoreItemStickerPackBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast holds only for a view inflated from this same layout.
    return (ViewCelebStoreItemStickerPackBinding)bind(bindingComponent, view, R.layout.oe);
  }

  @Nullable
  public StoreStickerV2 getStickerFirst() {
    // May be null before being set; the first slot is then shown without an image URL or title.
    return mStickerFirst;
  }

  @Nullable
  public StoreStickerV2 getStickerSecond() {
    return mStickerSecond;
  }

  /**
   * Null is allowed and clears the first slot's image URL and title on the next bind.
   */
  public abstract void setStickerFirst(@Nullable StoreStickerV2 stickerFirst);

  /**
   * Null is allowed and clears the second slot's image URL and title and hides both new labels.
   */
  public abstract void setStickerSecond(@Nullable StoreStickerV2 stickerSecond);
}
