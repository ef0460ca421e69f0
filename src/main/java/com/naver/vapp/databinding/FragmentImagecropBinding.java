package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;

import io.togoto.imagezoomcrop.imagecrop.photoview.PhotoView;

/**
 * Binding for layout z2: the image crop screen with toolbar, preview and mask views.
 */
public abstract class FragmentImagecropBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backButton;

  @NonNull
  public final RelativeLayout cropContainerPreview;

  @NonNull
  public final PhotoView cropPreview;

  @NonNull
  public final TextView doneButton;

  @NonNull
  public final View imageMarkTopMargin;

  @NonNull
  public final ImageView imageMask;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ConstraintLayout toolbarLayout;

  /**
   * The parameter names differ from the field names; the assignment order below, not the names,
   * decides which view lands in which field.
   */
  public FragmentImagecropBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backBtn, RelativeLayout cropContainerPreview, PhotoView cropPreview,
      TextView doneBtn, View imageMarkTopmargin, ImageView imageMask, TextView titleTv,
      ConstraintLayout toolbarLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backBtn;
    this.cropContainerPreview = cropContainerPreview;
    this.cropPreview = cropPreview;
    this.doneButton = doneBtn;
    this.imageMarkTopMargin = imageMarkTopmargin;
    this.imageMask = imageMask;
    this.titleText = titleTv;
    this.toolbarLayout = toolbarLayout;
  }

  @NonNull
  public static FragmentImagecropBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default binding component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentImagecropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentImagecropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout must stay a data binding layout for this inflate to return this type.
    return ViewDataBinding.<FragmentImagecropBinding>inflateInternal(inflater, R.layout.z2, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentImagecropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so layout params from the root tag are not applied.
    return ViewDataBinding.<FragmentImagecropBinding>inflateInternal(inflater, R.layout.z2, null, false, component);
  }

  public static FragmentImagecropBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentImagecropBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from layout z2.
    return (FragmentImagecropBinding)bind(component, view, R.layout.z2);
  }
}
