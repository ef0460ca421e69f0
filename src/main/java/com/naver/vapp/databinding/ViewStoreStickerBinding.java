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
import com.naver.vapp.model.store.common.StoreStickerV2;

/**
 * Binding base for a store sticker row; exposes the divider, dot, sticker image, info layout and
 * text views, plus the bound sticker.
 */
public abstract class ViewStoreStickerBinding extends ViewDataBinding {
  @NonNull
  public final View ivBottomDivider;

  @NonNull
  public final TextView tvChannelName;

  @NonNull
  public final TextView tvStickerFree;

  @NonNull
  public final ImageView ivDot;

  @NonNull
  public final LinearLayout stickerInfoLayout;

  @NonNull
  public final StickerImageView stickerView;

  @NonNull
  public final TextView tvStickerTitle;

  @Bindable
  public StoreStickerV2 mSticker;

  /**
   * The parameters come in id order, not in the order the fields are assigned, so subclasses must
   * match this exact sequence.
   */
  public ViewStoreStickerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View ivBottomDivider, ImageView ivDot, StickerImageView ivStoreSticker,
      LinearLayout layoutStickerInfo, TextView tvChannelName, TextView tvStickerFree,
      TextView tvStickerTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBottomDivider = ivBottomDivider;
    this.ivDot = ivDot;
    this.stickerView = ivStoreSticker;
    this.stickerInfoLayout = layoutStickerInfo;
    this.tvChannelName = tvChannelName;
    this.tvStickerFree = tvStickerFree;
    this.tvStickerTitle = tvStickerTitle;
  }

  /**
   * Implementations must mark the binding dirty and schedule a rebind; writing mSticker directly
   * does not update the views.
   */
  public abstract void setSticker(@Nullable StoreStickerV2 sticker);

  @Nullable
  public StoreStickerV2 getSticker() {
    return mSticker;
  }

  @NonNull
  public static ViewStoreStickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewStoreStickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewStoreStickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.jj, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ViewStoreStickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.jj, null, false, component);
  }

  public static ViewStoreStickerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewStoreStickerBinding bind(@NonNull View view, @Nullable Object component) {
    // Succeeds only for views from this layout; a root from any other layout fails the cast.
    return (ViewStoreStickerBinding)bind(component, view, R.layout.jj);
  }
}
