package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;

import tv.vlive.model.vstore.Sticker;

/**
 * Binding for view_sticker_home, holding a Sticker and an included face layout.
 */
public abstract class ViewStickerHomeBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout coinLayout;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final TextView priceTextView;

  /**
   * The included layout has its own binding, contained so it rebinds with this one.
   */
  @NonNull
  public final IncludeDefaultFace6464Binding includeDefaultFace;

  /**
   * Bindable so setSticker can notify listeners of id 72.
   */
  @Bindable
  protected Sticker sticker;

  /**
   * The caller must pass a local field count that covers the included binding.
   */
  protected ViewStickerHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout coinLayout, TextView titleTextView, TextView priceTextView,
      IncludeDefaultFace6464Binding includeDefaultFace) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coinLayout = coinLayout;
    this.titleTextView = titleTextView;
    this.priceTextView = priceTextView;
    this.includeDefaultFace = includeDefaultFace;
    // Registers the include so invalidation and pending checks reach it.
    setContainedBinding(this.includeDefaultFace);
  }

  /**
   * The subclass must mark the sticker flag dirty and request a rebind.
   */
  public abstract void setSticker(@Nullable Sticker sticker);

  @Nullable
  public Sticker getSticker() {
    return sticker;
  }

  @NonNull
  public static ViewStickerHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static ViewStickerHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object bindingComponent) {
    return (ViewStickerHomeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_sticker_home, parent, attachToParent, bindingComponent);
  }

  @NonNull
  public static ViewStickerHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static ViewStickerHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates detached, with no parent.
    return (ViewStickerHomeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_sticker_home, null, false, bindingComponent);
  }

  public static ViewStickerHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static ViewStickerHomeBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The view must come from view_sticker_home for the cast to hold.
    return (ViewStickerHomeBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.view_sticker_home);
  }
}
