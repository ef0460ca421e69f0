package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;

/**
 * Binding for the seek-preview thumbnail, which exposes the duration text and the thumbnail image
 * for direct updates.
 */
public abstract class ViewThumbnailSeekBinding extends ViewDataBinding {
  @NonNull
  public final TextView durationTextView;
  
  @NonNull
  public final ImageView thumbnailImageView;
  
  /**
   * The durationTextView and thumbnailImageView parameters map to the durationText and thumbnail
   * fields.
   */
  public ViewThumbnailSeekBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView durationTextView, ImageView thumbnailImageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.durationTextView = durationTextView;
    this.thumbnailImageView = thumbnailImageView;
  }
  
  @NonNull
  public static ViewThumbnailSeekBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  
  @NonNull
  public static ViewThumbnailSeekBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  
  @Deprecated
  @NonNull
  public static ViewThumbnailSeekBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The view is inflated without a parent, so the caller must attach the returned view.
    return (ViewThumbnailSeekBinding)ViewDataBinding.<ViewThumbnailSeekBinding>inflateInternal(inflater, R.layout.nj, null, false, component);
  }
  
  @Deprecated
  @NonNull
  public static ViewThumbnailSeekBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ViewThumbnailSeekBinding)ViewDataBinding.<ViewThumbnailSeekBinding>inflateInternal(inflater, R.layout.nj, root, attachToRoot, component);
  }
  
  public static ViewThumbnailSeekBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  
  @Deprecated
  public static ViewThumbnailSeekBinding bind(@NonNull View view, @Nullable Object component) {
    // Throws if the view was not inflated from this layout.
    return (ViewThumbnailSeekBinding)ViewDataBinding.<ViewThumbnailSeekBinding>bind(component, view, R.layout.nj);
  }
}
