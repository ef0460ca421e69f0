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
import com.naver.vapp.model.store.common.StoreVideo;

/**
 * Binding for R.layout.re showing one StoreVideo; the title, description and cover image follow
 * the video variable.
 */
public abstract class ViewCelebStoreItemVlivePlusBinding extends ViewDataBinding {
  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final ImageView ivCelebStoreVlivePlusNew;

  @NonNull
  public final ImageView ivCelebStoreVlivePlusPreview;

  @NonNull
  public final TextView ivCelebStoreVlivePlusReleatedCount;

  @NonNull
  public final ImageView placeHolderImage;

  @NonNull
  public final ConstraintLayout imageLayout;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView tvExtra;

  @NonNull
  public final TextView tvNeedCode;

  @NonNull
  public final TextView titleText;

  /**
   * Set through setVideo so the change is flagged dirty and a rebind is scheduled; writing the
   * field directly skips both.
   */
  @Bindable
  public StoreVideo video;

  /**
   * Parameter order must match the casts in the subclass constructor.
   */
  public ViewCelebStoreItemVlivePlusBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivCelebStoreVlivePlusCover, ImageView ivCelebStoreVlivePlusNew,
      ImageView ivCelebStoreVlivePlusPreview, TextView ivCelebStoreVlivePlusReleatedCount,
      ImageView ivPlaceHolder, ConstraintLayout layoutImage, TextView tvDesc, TextView tvExtra,
      TextView tvNeedCode, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coverImage = ivCelebStoreVlivePlusCover;
    this.ivCelebStoreVlivePlusNew = ivCelebStoreVlivePlusNew;
    this.ivCelebStoreVlivePlusPreview = ivCelebStoreVlivePlusPreview;
    this.ivCelebStoreVlivePlusReleatedCount = ivCelebStoreVlivePlusReleatedCount;
    this.placeHolderImage = ivPlaceHolder;
    this.imageLayout = layoutImage;
    this.descriptionText = tvDesc;
    this.tvExtra = tvExtra;
    this.tvNeedCode = tvNeedCode;
    this.titleText = tvTitle;
  }

  /**
   * Null is allowed; the texts and image are then bound with null values.
   */
  public abstract void setVideo(@Nullable StoreVideo video);

  @Nullable
  public StoreVideo getVideo() {
    return video;
  }

  @NonNull
  public static ViewCelebStoreItemVlivePlusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewCelebStoreItemVlivePlusBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewCelebStoreItemVlivePlusBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<ViewCelebStoreItemVlivePlusBinding>inflateInternal(inflater, R.layout.re, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ViewCelebStoreItemVlivePlusBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ViewCelebStoreItemVlivePlusBinding>inflateInternal(inflater, R.layout.re, null, false, component);
  }

  /**
   * Expects a view inflated from R.layout.re.
   */
  public static ViewCelebStoreItemVlivePlusBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewCelebStoreItemVlivePlusBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast depends on bind returning this layout's generated subclass.
    return (ViewCelebStoreItemVlivePlusBinding)bind(component, view, R.layout.re);
  }
}
