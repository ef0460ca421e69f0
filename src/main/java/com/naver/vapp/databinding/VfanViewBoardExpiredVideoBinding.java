package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;

/**
 * Data-binding base for layout R.layout.yd; the generated Impl class fills the image field.
 */
public abstract class VfanViewBoardExpiredVideoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView attachIconImageView;

  /**
   * _localFieldCount is passed through to ViewDataBinding, which sizes its observable-field
   * tracking from it.
   */
  public VfanViewBoardExpiredVideoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView attachIconImageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.attachIconImageView = attachIconImageView;
  }

  @NonNull
  public static VfanViewBoardExpiredVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Overloads without a component use the app-wide default from DataBindingUtil.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VfanViewBoardExpiredVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // inflateInternal builds the Impl class for R.layout.yd, so the cast holds for that layout
    // only.
    return (VfanViewBoardExpiredVideoBinding) ViewDataBinding.inflateInternal(inflater, R.layout.yd, null,
        false, bindingComponent);
  }

  @NonNull
  public static VfanViewBoardExpiredVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VfanViewBoardExpiredVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // Here the inflater, not this class, handles attachToRoot.
    return (VfanViewBoardExpiredVideoBinding) ViewDataBinding.inflateInternal(inflater, R.layout.yd, root,
        attachToRoot, bindingComponent);
  }

  public static VfanViewBoardExpiredVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VfanViewBoardExpiredVideoBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Checks the view against R.layout.yd before building the binding; the cast depends on that.
    return (VfanViewBoardExpiredVideoBinding)bind(bindingComponent, view, R.layout.yd);
  }
}
