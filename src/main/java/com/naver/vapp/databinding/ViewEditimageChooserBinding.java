package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;

/**
 * Binding for the image chooser layout; it has no variables and only exposes the three option
 * containers.
 */
public abstract class ViewEditimageChooserBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout inputAlbumLayout;

  @NonNull
  public final LinearLayout inputCameraLayout;

  @NonNull
  public final LinearLayout removeImageLayout;

  /**
   * Three option layouts are handed in by the generated subclass in that order.
   */
  protected ViewEditimageChooserBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout inputAlbumLayout, LinearLayout inputCameraLayout,
      LinearLayout removeImageLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.inputAlbumLayout = inputAlbumLayout;
    this.inputCameraLayout = inputCameraLayout;
    this.removeImageLayout = removeImageLayout;
  }

  /**
   * Passing attachToRoot true with a null root has nothing to attach to.
   */
  @NonNull
  @Deprecated
  public static ViewEditimageChooserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewEditimageChooserBinding>inflateInternal(inflater, R.layout.view_editimage_chooser, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ViewEditimageChooserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewEditimageChooserBinding>inflateInternal(inflater, R.layout.view_editimage_chooser, null, false, component);
  }

  @NonNull
  public static ViewEditimageChooserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewEditimageChooserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Throws if the view was not inflated from view_editimage_chooser.
   */
  public static ViewEditimageChooserBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewEditimageChooserBinding bind(@NonNull View view, @Nullable Object component) {
    // The component is passed first to the inherited lookup that matches the view to this layout
    // id.
    return (ViewEditimageChooserBinding)bind(component, view, R.layout.view_editimage_chooser);
  }
}
