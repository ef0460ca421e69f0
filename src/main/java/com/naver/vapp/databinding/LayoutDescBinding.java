package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;

/**
 * Base binding for the description layout: four views and no variables.
 */
public abstract class LayoutDescBinding extends ViewDataBinding {
  @NonNull
  public final ImageView descImage;

  @NonNull
  public final ImageView foldImage;

  @NonNull
  public final LinearLayout layoutDescContainer;

  @NonNull
  public final TextView tvDescTitle;

  /**
   * Constructor parameter names differ from the field names; the position of each argument decides
   * which field it fills.
   */
  public LayoutDescBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivDesc, ImageView ivFold, LinearLayout layoutDescContainer, TextView tvDescTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.descImage = ivDesc;
    this.foldImage = ivFold;
    this.layoutDescContainer = layoutDescContainer;
    this.tvDescTitle = tvDescTitle;
  }

  @NonNull
  public static LayoutDescBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutDescBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutDescBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // R.layout.B9 fixes the layout this binding inflates; bindView casts on the same id.
    return ViewDataBinding.<LayoutDescBinding>inflateInternal(inflater, R.layout.B9, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutDescBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutDescBinding>inflateInternal(inflater, R.layout.B9, null, false, component);
  }

  public static LayoutDescBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutDescBinding bind(@NonNull View view, @Nullable Object component) {
    // Cast assumes the view came from R.layout.B9.
    return (LayoutDescBinding)bind(component, view, R.layout.B9);
  }
}
