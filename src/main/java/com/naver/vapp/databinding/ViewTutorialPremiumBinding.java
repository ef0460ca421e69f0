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
 * Base binding for the premium tutorial layout, with content, popup and title image views.
 */
public abstract class ViewTutorialPremiumBinding extends ViewDataBinding {
  @NonNull
  public final HeightAspectImageView contentImage;

  @NonNull
  public final HeightAspectImageView popupImage;

  @NonNull
  public final HeightAspectImageView titleImage;

  @Bindable
  protected TutorialViewModel mViewModel;

  /**
   * The constructor order contentImage, popupImage, titleImage fixes how the subclass casts its
   * bindings array slots.
   */
  protected ViewTutorialPremiumBinding(Object _bindingComponent, View _root, int _localFieldCount,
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
    // The model may be null.
    return mViewModel;
  }

  @NonNull
  public static ViewTutorialPremiumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewTutorialPremiumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every overload inflates R.layout.view_tutorial_premium.
    return ViewDataBinding.inflateInternal(inflater, R.layout.view_tutorial_premium, root, attachToRoot, component);
  }

  @NonNull
  public static ViewTutorialPremiumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewTutorialPremiumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with no parent and not attached.
    return ViewDataBinding.inflateInternal(inflater, R.layout.view_tutorial_premium, null, false, component);
  }

  public static ViewTutorialPremiumBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewTutorialPremiumBinding bind(@NonNull View view, @Nullable Object component) {
    // Valid only for views inflated from view_tutorial_premium.
    return (ViewTutorialPremiumBinding)bind(component, view, R.layout.view_tutorial_premium);
  }
}
