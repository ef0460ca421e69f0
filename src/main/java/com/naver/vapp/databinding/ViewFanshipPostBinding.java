package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.base.widget.FeedBodyTextView;
import com.naver.vapp.R;
import com.naver.vapp.ui.widget.AlphaPressedFrameLayout;
import com.naver.vapp.ui.widget.AlphaPressedImageView;

import tv.vlive.ui.channelhome.tab.common.FanshipPost;

/**
 * Binding for a post row; the four public views are the ones the layout gives ids, and the view
 * model is the only variable.
 */
public abstract class ViewFanshipPostBinding extends ViewDataBinding {
  @NonNull
  public final ImageView thumbnail;

  @NonNull
  public final AlphaPressedImageView coverImage;

  @NonNull
  public final FeedBodyTextView bodyText;

  @NonNull
  public final AlphaPressedFrameLayout container;

  @Bindable
  protected FanshipPost.ViewModel mViewModel;

  /**
   * Views arrive already located by the generated subclass; this class stores the references and
   * does no lookup itself.
   */
  protected ViewFanshipPostBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView thumbnail, AlphaPressedImageView coverImage, FeedBodyTextView bodyText,
      AlphaPressedFrameLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.thumbnail = thumbnail;
    this.coverImage = coverImage;
    this.bodyText = bodyText;
    this.container = container;
  }

  /**
   * Subclasses store the model and schedule a rebind; null is accepted.
   */
  public abstract void setViewModel(@Nullable FanshipPost.ViewModel viewModel);

  @Nullable
  public FanshipPost.ViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default component; root may be null only when attachToRoot is false.
   */
  @NonNull
  public static ViewFanshipPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewFanshipPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewFanshipPostBinding>inflateInternal(inflater, R.layout.view_fanship_post, root, attachToRoot, component);
  }

  @NonNull
  public static ViewFanshipPostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so nothing is attached and no parent layout params apply.
   */
  @Deprecated
  @NonNull
  public static ViewFanshipPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewFanshipPostBinding>inflateInternal(inflater, R.layout.view_fanship_post, null, false, component);
  }

  /**
   * The view must come from view_fanship_post, or the cast fails.
   */
  public static ViewFanshipPostBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewFanshipPostBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewFanshipPostBinding)bind(component, view, R.layout.view_fanship_post);
  }
}
