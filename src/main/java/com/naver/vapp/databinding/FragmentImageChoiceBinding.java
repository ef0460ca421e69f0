package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;
import com.naver.vapp.ui.widget.AlphaPressedLinearLayout;

/**
 * Binding for R.layout.fragment_image_choice: three pressable rows for album, camera and delete
 * photo, with no variables.
 */
public abstract class FragmentImageChoiceBinding extends ViewDataBinding {
  @NonNull
  public final AlphaPressedLinearLayout albumLayout;

  @NonNull
  public final AlphaPressedLinearLayout cameraLayout;

  @NonNull
  public final AlphaPressedLinearLayout deletePhotoLayout;

  /**
   * All three parameters share one type, so the order alone decides which row each field holds.
   */
  protected FragmentImageChoiceBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                       AlphaPressedLinearLayout albumLayout,
                                       AlphaPressedLinearLayout cameraLayout,
                                       AlphaPressedLinearLayout deletePhotoLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.albumLayout = albumLayout;
    this.cameraLayout = cameraLayout;
    this.deletePhotoLayout = deletePhotoLayout;
  }

  /**
   * Default-component inflate; attaching happens only with a non-null root and attachToRoot true.
   */
  @NonNull
  public static FragmentImageChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentImageChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentImageChoiceBinding>inflateInternal(inflater, R.layout.fragment_image_choice, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentImageChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentImageChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentImageChoiceBinding>inflateInternal(inflater, R.layout.fragment_image_choice, null, false, component);
  }

  /**
   * Valid only for a view inflated from fragment_image_choice.
   */
  public static FragmentImageChoiceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentImageChoiceBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentImageChoiceBinding)bind(component, view, R.layout.fragment_image_choice);
  }
}
