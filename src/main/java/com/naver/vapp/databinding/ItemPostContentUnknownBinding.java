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
import com.naver.vapp.ui.post.base.PostContentUnknownViewModel;

/**
 * Holds the views of a post content placeholder, an icon and a text, and the
 * PostContentUnknownViewModel bound to them.
 */
public abstract class ItemPostContentUnknownBinding extends ViewDataBinding {
  @NonNull
  public final ImageView cautionIcon;

  @NonNull
  public final TextView tvUnknown;

  /**
   * Set only through setViewModel in the implementation, which also marks the binding dirty.
   */
  @Bindable
  public PostContentUnknownViewModel mViewModel;

  /**
   * ivCaution is stored as cautionIcon and tvUnknown as unknownText.
   */
  public ItemPostContentUnknownBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivCaution, TextView tvUnknown) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cautionIcon = ivCaution;
    this.tvUnknown = tvUnknown;
  }

  public abstract void setViewModel(@Nullable PostContentUnknownViewModel viewModel);

  @Nullable
  public PostContentUnknownViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemPostContentUnknownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPostContentUnknownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    // Inflates without a parent and without attaching, so layout params from a parent are not
    // applied.
    return inflate(inflater,  null, false, _bindingComponent);
  }

  @NonNull
  public static ItemPostContentUnknownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPostContentUnknownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // The cast holds only if layout O7 maps to an ItemPostContentUnknownBinding implementation.
    return (ItemPostContentUnknownBinding) ViewDataBinding.inflateInternal(inflater, R.layout.O7, root, attachToRoot, bindingComponent);
  }

  public static ItemPostContentUnknownBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPostContentUnknownBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Throws ClassCastException if the view was inflated from a layout other than O7.
    return (ItemPostContentUnknownBinding)bind(bindingComponent, view, R.layout.O7);
  }
}
