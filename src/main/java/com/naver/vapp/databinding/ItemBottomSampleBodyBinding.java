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

/**
 * Binding for one bottom-sheet sample row, with a nullable dark-mode flag that the generated
 * subclass turns into a text color and a selection image.
 */
public abstract class ItemBottomSampleBodyBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgSelected;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvBody;

  /**
   * Nullable; a null value is treated like false when bindings run.
   */
  @Bindable
  public Boolean mDarkMode;

  /**
   * Views are passed in already resolved, so these fields never change after construction.
   */
  public ItemBottomSampleBodyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgSelected, ImageView ivIcon, TextView tvBody) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgSelected = imgSelected;
    this.ivIcon = ivIcon;
    this.tvBody = tvBody;
  }

  public abstract void setDarkMode(@Nullable Boolean darkMode);

  @Nullable
  public Boolean getDarkMode() {
    return mDarkMode;
  }

  @NonNull
  public static ItemBottomSampleBodyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemBottomSampleBodyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates the layout and binds it in one step; attachToRoot follows the usual LayoutInflater
   * rules.
   */
  @Deprecated
  @NonNull
  public static ItemBottomSampleBodyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemBottomSampleBodyBinding>inflateInternal(inflater, R.layout.Z5, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemBottomSampleBodyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemBottomSampleBodyBinding>inflateInternal(inflater, R.layout.Z5, null, false, component);
  }

  /**
   * Binds an already inflated view; the view must come from this same layout.
   */
  public static ItemBottomSampleBodyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBottomSampleBodyBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemBottomSampleBodyBinding)bind(component, view, R.layout.Z5);
  }
}
