package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;

import tv.vlive.ui.tutorial.HeightAspectImageView;
import tv.vlive.ui.tutorial.TutorialViewModel;

/**
 * Base binding for the hottest tutorial layout, with content, thumbnail and title image views.
 */
public abstract class ViewTutorialHottestBinding extends ViewDataBinding {
  @NonNull
  public final HeightAspectImageView contentImage;

  @NonNull
  public final HeightAspectImageView thumbnailImage;

  @NonNull
  public final HeightAspectImageView titleImage;

  @Bindable
  protected TutorialViewModel mViewModel;

  /**
   * The parameter order here is contentImage, thumbnailImage, titleImage; the subclass's casts
   * from the bindings array must follow it.
   */
  protected ViewTutorialHottestBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HeightAspectImageView contentImage, HeightAspectImageView thumbnailImage,
      HeightAspectImageView titleImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentImage = contentImage;
    this.thumbnailImage = thumbnailImage;
    this.titleImage = titleImage;
  }

  public abstract void setViewModel(@Nullable TutorialViewModel viewModel);

  @Nullable
  public TutorialViewModel getViewModel() {
    // This returns null when no model has been set.
    return mViewModel;
  }

  @NonNull
  public static ViewTutorialHottestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewTutorialHottestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Each inflate overload targets R.layout.view_tutorial_hottest.
    return ViewDataBinding.inflateInternal(inflater, R.layout.view_tutorial_hottest, root, attachToRoot, component);
  }

  @NonNull
  public static ViewTutorialHottestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewTutorialHottestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so layout params from a parent are not applied.
    return ViewDataBinding.inflateInternal(inflater, R.layout.view_tutorial_hottest, null, false, component);
  }

  public static ViewTutorialHottestBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewTutorialHottestBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view whose layout is view_tutorial_hottest.
    return (ViewTutorialHottestBinding)bind(component, view, R.layout.view_tutorial_hottest);
  }
}
