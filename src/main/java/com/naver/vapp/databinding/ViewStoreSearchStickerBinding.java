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
import com.naver.vapp.ui.globaltab.more.store.OnStoreItemClickListener;
import com.naver.vapp.ui.globaltab.more.store.main.StickerUkeBinder;

/**
 * Binding for a sticker result in store search; clicks are routed through the listener variable
 * rather than views wired here.
 */
public abstract class ViewStoreSearchStickerBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout coinLayout;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final ImageView profileImage;

  @NonNull
  public final FrameLayout profileLayout;

  @Bindable
  public StickerUkeBinder mStickerBinder;

  @Bindable
  public OnStoreItemClickListener mItemClickListener;

  public ViewStoreSearchStickerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout coinLayout, TextView nameText, ImageView profileImage,
      FrameLayout profileLayout) {
    // Runs before view assignment so the base class has registered the root and its tracked field
    // count.
    super(_bindingComponent, _root, _localFieldCount);
    this.coinLayout = coinLayout;
    this.nameText = nameText;
    this.profileImage = profileImage;
    this.profileLayout = profileLayout;
  }

  /**
   * Stores into mStickerBinder and schedules a rebind; null clears the sticker data shown.
   */
  public abstract void setStickerBinder(@Nullable StickerUkeBinder stickerBinder);

  @Nullable
  public StickerUkeBinder getStickerBinder() {
    return mStickerBinder;
  }

  /**
   * Stores into mItemClickListener; while it is null the layout has no handler to call on click.
   */
  public abstract void setItemClickListener(@Nullable OnStoreItemClickListener itemClickListener);

  @Nullable
  public OnStoreItemClickListener getItemClickListener() {
    return mItemClickListener;
  }

  @NonNull
  public static ViewStoreSearchStickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewStoreSearchStickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return inflate(inflater, null, false, component);
  }

  @NonNull
  public static ViewStoreSearchStickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewStoreSearchStickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.gj, root, attachToRoot, component);
  }

  public static ViewStoreSearchStickerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewStoreSearchStickerBinding bind(@NonNull View view, @Nullable Object component) {
    // Valid only for views inflated from R.layout.gj; a view from another layout breaks this cast.
    return (ViewStoreSearchStickerBinding)bind(component, view, R.layout.gj);
  }
}
