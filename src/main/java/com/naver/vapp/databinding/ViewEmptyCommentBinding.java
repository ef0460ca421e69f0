package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;

import tv.vlive.ui.viewmodel.EmptyCommentViewModel;

/**
 * Binding for the empty-comment layout; its only views are private to the generated subclass and
 * it holds one bindable view model.
 */
public abstract class ViewEmptyCommentBinding extends ViewDataBinding {
  @Bindable
  protected EmptyCommentViewModel mViewModel;

  /**
   * No view fields are exposed; the generated subclass keeps the root and the empty-comment view
   * itself.
   */
  protected ViewEmptyCommentBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implemented by the generated subclass, which marks the view model dirty and schedules a
   * rebind.
   */
  public abstract void setViewModel(@Nullable EmptyCommentViewModel viewModel);

  @Nullable
  public EmptyCommentViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Passing attachToRoot true with a null root has nothing to attach to.
   */
  @NonNull
  @Deprecated
  public static ViewEmptyCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewEmptyCommentBinding>inflateInternal(inflater, R.layout.view_empty_comment, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ViewEmptyCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewEmptyCommentBinding>inflateInternal(inflater, R.layout.view_empty_comment, null, false, component);
  }

  @NonNull
  public static ViewEmptyCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewEmptyCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Throws if the view was not inflated from view_empty_comment.
   */
  public static ViewEmptyCommentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewEmptyCommentBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewEmptyCommentBinding)bind(component, view, R.layout.view_empty_comment);
  }
}
