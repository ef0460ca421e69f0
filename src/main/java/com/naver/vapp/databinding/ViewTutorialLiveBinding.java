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
 * Base binding for the live tutorial layout, exposing content, popup and title image views.
 */
public abstract class ViewTutorialLiveBinding extends ViewDataBinding {
  @NonNull
  public final HeightAspectImageView contentImage;

  @NonNull
  public final HeightAspectImageView popupImage;

  @NonNull
  public final HeightAspectImageView titleImage;

  @Bindable
  protected TutorialViewModel mViewModel;

  /**
   * The views arrive as contentImage, popupImage, titleImage; the subclass must pass its bindings
   * array slots in that order.
   */
  protected ViewTutorialLiveBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HeightAspectImageView contentImage, HeightAspectImageView popupImage,
      HeightAspectImageView titleImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentImage = contentImage;
    this.popupImage = popupImage;
    this.titleImage = titleImage;
  }

  public abstract void setViewModel(@Nullable TutorialViewModel viewModel);

  @Nullable
  public TutorialViewModel getViewModel() {
    // This is null until a model is set.
    return mViewModel;
  }

  @NonNull
  public static ViewTutorialLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent for inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewTutorialLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All overloads inflate R.layout.view_tutorial_live.
    return ViewDataBinding.inflateInternal(inflater, R.layout.view_tutorial_live, root, attachToRoot, component);
  }

  @NonNull
  public static ViewTutorialLiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewTutorialLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The result is detached: there is no parent and attachToRoot is false.
    return ViewDataBinding.inflateInternal(inflater, R.layout.view_tutorial_live, null, false, component);
  }

  public static ViewTutorialLiveBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewTutorialLiveBinding bind(@NonNull View view, @Nullable Object component) {
    // Casting fails for views that are not from view_tutorial_live.
    return (ViewTutorialLiveBinding)bind(component, view, R.layout.view_tutorial_live);
  }
}
