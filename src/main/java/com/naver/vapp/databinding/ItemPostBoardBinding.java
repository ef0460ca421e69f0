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
import com.naver.vapp.ui.post.base.PostBoardItemViewModel;

/**
 * Holds the board title row views and the PostBoardItemViewModel bound to them.
 */
public abstract class ItemPostBoardBinding extends ViewDataBinding {
  @NonNull
  public final ImageView arrowImage;

  @NonNull
  public final TextView titleText;

  /**
   * Set only through setViewModel in the implementation, which also marks the binding dirty.
   */
  @Bindable
  public PostBoardItemViewModel viewModel;

  public ItemPostBoardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivPostBoardTitleArrow, TextView tvPostBoardTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arrowImage = ivPostBoardTitleArrow;
    this.titleText = tvPostBoardTitle;
  }

  public abstract void setViewModel(@Nullable PostBoardItemViewModel viewModel);

  @Nullable
  public PostBoardItemViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static ItemPostBoardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPostBoardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    // Inflates without a parent and without attaching, so layout params from a parent are not
    // applied.
    return inflate(inflater,  null, false, _bindingComponent);
  }

  @NonNull
  public static ItemPostBoardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPostBoardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // The cast holds only if layout N7 maps to an ItemPostBoardBinding implementation.
    return (ItemPostBoardBinding) ViewDataBinding.inflateInternal(inflater, R.layout.N7, root, attachToRoot, bindingComponent);
  }

  public static ItemPostBoardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPostBoardBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Throws ClassCastException if the view was inflated from a layout other than N7.
    return (ItemPostBoardBinding)bind(bindingComponent, view, R.layout.N7);
  }
}
