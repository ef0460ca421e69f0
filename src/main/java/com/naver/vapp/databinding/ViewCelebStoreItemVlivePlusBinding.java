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
  public final ImageView newBadge;

  @NonNull
  public final ImageView previewImage;

  @NonNull
  public final TextView relatedCountText;

  @NonNull
  public final ImageView placeHolderImage;

  @NonNull
  public final ConstraintLayout imageLayout;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView extraText;

  @NonNull
  public final TextView needCodeText;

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
    this.newBadge = ivCelebStoreVlivePlusNew;
    this.previewImage = ivCelebStoreVlivePlusPreview;
    this.relatedCountText = ivCelebStoreVlivePlusReleatedCount;
    this.placeHolderImage = ivPlaceHolder;
    this.imageLayout = layoutImage;
    this.descriptionText = tvDesc;
    this.extraText = tvExtra;
    this.needCodeText = tvNeedCode;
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
  public static ViewCelebStoreItemVlivePlusBinding inflateView(@NonNull LayoutInflater inflater) {
    return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewCelebStoreItemVlivePlusBinding inflateViewWithRoot(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateViewWithRootAndComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewCelebStoreItemVlivePlusBinding inflateViewWithRootAndComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<ViewCelebStoreItemVlivePlusBinding>inflateInternal(inflater, R.layout.re, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ViewCelebStoreItemVlivePlusBinding inflateViewWithComponent(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ViewCelebStoreItemVlivePlusBinding>inflateInternal(inflater, R.layout.re, null, false, component);
  }

  /**
   * Expects a view inflated from R.layout.re.
   */
  public static ViewCelebStoreItemVlivePlusBinding bindView(@NonNull View view) {
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewCelebStoreItemVlivePlusBinding bindViewWithComponent(@NonNull View view,
      @Nullable Object component) {
    // The cast depends on bind returning this layout's generated subclass.
    return (ViewCelebStoreItemVlivePlusBinding)bind(component, view, R.layout.re);
  }
}
