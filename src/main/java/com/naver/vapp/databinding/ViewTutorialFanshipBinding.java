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
 * Binding base for the fanship tutorial page: two aspect-sized image views and a
 * TutorialViewModel, whose setter the generated subclass implements.
 */
public abstract class ViewTutorialFanshipBinding extends ViewDataBinding {
  @NonNull
  public final HeightAspectImageView bottomImage;

  @NonNull
  public final HeightAspectImageView topImage;

  /**
   * Nullable; the getter returns whatever was last set, and that may be null.
   */
  @Bindable
  protected TutorialViewModel mViewModel;

  protected ViewTutorialFanshipBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HeightAspectImageView bottomImage, HeightAspectImageView topImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomImage = bottomImage;
    this.topImage = topImage;
  }

  @Nullable
  public TutorialViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setViewModel(@Nullable TutorialViewModel viewModel);

  @NonNull
  public static ViewTutorialFanshipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewTutorialFanshipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component argument is passed on to inflateInternal; the overload without a component
    // supplies the default one.
    return ViewDataBinding.<ViewTutorialFanshipBinding>inflateInternal(inflater, R.layout.view_tutorial_fanship, root, attachToRoot, component);
  }

  @NonNull
  public static ViewTutorialFanshipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewTutorialFanshipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null and attachToRoot is false, so the caller is responsible for adding the
    // root view.
    return ViewDataBinding.<ViewTutorialFanshipBinding>inflateInternal(inflater, R.layout.view_tutorial_fanship, null, false, component);
  }

  public static ViewTutorialFanshipBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewTutorialFanshipBinding bind(@NonNull View view, @Nullable Object component) {
    // Binding an existing view only works when it was inflated from view_tutorial_fanship.
    return (ViewTutorialFanshipBinding)bind(component, view, R.layout.view_tutorial_fanship);
  }
}
