package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;

import tv.vlive.ui.playback.component.MorePopupFragment;

/**
 * Abstract binding for the edit-profile image "more" popup layout. The generated Impl class fills
 * the fields. Callers get instances only through the static inflate and bind methods.
 */
public abstract class FragmentEditprofileImageMorePopupBinding extends ViewDataBinding {
  @NonNull
  public final View backgroundView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final LinearLayout inputAlbumLayout;

  @NonNull
  public final LinearLayout inputCameraLayout;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final LinearLayout removeImageLayout;

  /**
   * The backing field for the view model. It is read through getViewModel, and the subclass
   * assigns it in setViewModel.
   */
  @Bindable
  protected MorePopupFragment.MoreViewModel mViewModel;

  /**
   * The arguments are views that the subclass takes from the mapped bindings array. Their order
   * here must match the cast order in the Impl constructor, or each field gets the wrong view.
   */
  protected FragmentEditprofileImageMorePopupBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View backgroundView, LinearLayout inputAlbumLayout,
      LinearLayout inputCameraLayout, ConstraintLayout rootLayout, LinearLayout contentLayout,
      LinearLayout removeImageLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backgroundView = backgroundView;
    this.inputAlbumLayout = inputAlbumLayout;
    this.inputCameraLayout = inputCameraLayout;
    this.rootLayout = rootLayout;
    this.contentLayout = contentLayout;
    this.removeImageLayout = removeImageLayout;
  }

  public abstract void setViewModel(@Nullable MorePopupFragment.MoreViewModel viewModel);

  @Nullable
  public MorePopupFragment.MoreViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default binding component. Pass attachToRoot false when a fragment or adapter
   * attaches the view itself later.
   */
  @NonNull
  public static FragmentEditprofileImageMorePopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEditprofileImageMorePopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path resolves the same layout resource. A layout with a different root tag
    // cannot be cast to this type.
    return ViewDataBinding.<FragmentEditprofileImageMorePopupBinding>inflateInternal(inflater, R.layout.fragment_editprofile_image_more_popup, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentEditprofileImageMorePopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEditprofileImageMorePopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attach, the root's layout params are not resolved against any
    // container.
    return ViewDataBinding.<FragmentEditprofileImageMorePopupBinding>inflateInternal(inflater, R.layout.fragment_editprofile_image_more_popup, null, false, component);
  }

  /**
   * Binds a view that is already inflated. The view must come from the same layout resource.
   */
  public static FragmentEditprofileImageMorePopupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEditprofileImageMorePopupBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when the view's tag matches this layout. Otherwise it fails at runtime.
    return (FragmentEditprofileImageMorePopupBinding)bind(component, view, R.layout.fragment_editprofile_image_more_popup);
  }
}
