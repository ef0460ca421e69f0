package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import com.naver.vapp.R;
import com.naver.vapp.ui.widget.AlphaPressedLinearLayout;

import tv.vlive.ui.viewmodel.CommentLoaderViewItemViewModel;

/**
 * Base binding for the comment loader row, driven by a single view model.
 */
public abstract class ViewPostLoaderBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final TextView headerText;

  @NonNull
  public final AlphaPressedLinearLayout loaderContainer;

  @NonNull
  public final ImageView moreImageView;

  @NonNull
  public final TextView loadMoreText;

  @NonNull
  public final FrameLayout loadingFrame;

  /**
   * Bindable so setting the view model raises a property notification.
   */
  @Bindable
  protected CommentLoaderViewItemViewModel viewModel;

  protected ViewPostLoaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView headerText, AlphaPressedLinearLayout loaderContainer, ImageView moreImageView,
      TextView loadMoreText, FrameLayout loadingFrame) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerText = headerText;
    this.loaderContainer = loaderContainer;
    this.moreImageView = moreImageView;
    this.loadMoreText = loadMoreText;
    this.loadingFrame = loadingFrame;
  }

  @Nullable
  public CommentLoaderViewItemViewModel getViewModel() {
    return viewModel;
  }

  /**
   * Implementations mark the binding dirty and schedule a rebind.
   */
  public abstract void setViewModel(@Nullable CommentLoaderViewItemViewModel viewModel);

  @NonNull
  public static ViewPostLoaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, using the default binding component.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewPostLoaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // The root is null and attachToRoot is false, so layout params from a parent are not applied.
    return (ViewPostLoaderBinding)androidx.databinding.ViewDataBinding.<ViewPostLoaderBinding>inflateInternal(inflater, R.layout.view_post_loader, null, false, bindingComponent);
  }

  @NonNull
  public static ViewPostLoaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewPostLoaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // Attaches the view to root only when attachToRoot is true.
    return (ViewPostLoaderBinding)androidx.databinding.ViewDataBinding.<ViewPostLoaderBinding>inflateInternal(inflater, R.layout.view_post_loader, root, attachToRoot, bindingComponent);
  }

  public static ViewPostLoaderBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewPostLoaderBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // Throws if the view is not from view_post_loader.
    return (ViewPostLoaderBinding)bind(bindingComponent, view, R.layout.view_post_loader);
  }
}
