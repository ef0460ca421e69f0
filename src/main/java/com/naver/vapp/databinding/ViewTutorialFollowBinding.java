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
 * Base binding for the follow tutorial layout; it exposes three HeightAspectImageView views and
 * the TutorialViewModel variable.
 */
public abstract class ViewTutorialFollowBinding extends ViewDataBinding {
  @NonNull
  public final HeightAspectImageView contentImage;

  @NonNull
  public final HeightAspectImageView popupImage;

  @NonNull
  public final HeightAspectImageView titleImage;

  @Bindable
  protected TutorialViewModel mViewModel;

  /**
   * The views come in the order contentImage, popupImage, titleImage, so the subclass has to cast
   * its bindings array slots in that same order.
   */
  protected ViewTutorialFollowBinding(Object _bindingComponent, View _root, int _localFieldCount,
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
    // This is null until setViewModel has been called.
    return mViewModel;
  }

  @NonNull
  public static ViewTutorialFollowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent; the view is attached to root only when attachToRoot
    // is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewTutorialFollowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every overload inflates R.layout.view_tutorial_follow, so the returned binding always
    // matches that layout.
    return ViewDataBinding.inflateInternal(inflater, R.layout.view_tutorial_follow, root, attachToRoot, component);
  }

  @NonNull
  public static ViewTutorialFollowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewTutorialFollowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false means the returned view is not attached to any parent.
    return ViewDataBinding.inflateInternal(inflater, R.layout.view_tutorial_follow, null, false, component);
  }

  public static ViewTutorialFollowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewTutorialFollowBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only when the view was inflated from view_tutorial_follow.
    return (ViewTutorialFollowBinding)bind(component, view, R.layout.view_tutorial_follow);
  }
}
