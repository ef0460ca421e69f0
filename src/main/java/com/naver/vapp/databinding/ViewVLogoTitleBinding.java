package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;
import com.naver.vapp.base.widget.AlphaPressedImageView;

/**
 * Binding for the layout R.layout.rj with a close button, a logo image and a title text. The
 * setters are abstract, so a concrete subclass decides how new values reach the views.
 */
public abstract class ViewVLogoTitleBinding extends ViewDataBinding {
  @NonNull
  public final AlphaPressedImageView closeButton;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final TextView titleText;

  @Bindable
  public boolean mVisible;

  @Bindable
  public String mTitle;

  public ViewVLogoTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AlphaPressedImageView closeButton, ImageView logoImage, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.logoImage = logoImage;
    this.titleText = titleText;
  }

  public abstract void setVisible(boolean visible);

  /**
   * Returns the last value stored in mVisible; nothing is read back from the views.
   */
  public boolean isVisible() {
    return mVisible;
  }

  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  /**
   * Inflates with no parent and without attaching, using the default binding component.
   */
  @NonNull
  public static ViewVLogoTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewVLogoTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewVLogoTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.rj, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ViewVLogoTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.rj, null, false, component);
  }

  public static ViewVLogoTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of an already inflated R.layout.rj; the result is cast to this type.
   */
  @Deprecated
  public static ViewVLogoTitleBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewVLogoTitleBinding)bind(component, view, R.layout.rj);
  }
}
