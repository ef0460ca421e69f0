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
import com.naver.vapp.ui.channeltab.channelhome.board.option.move.PostMoveDialogViewModel;

/**
 * Data binding base for the post-move confirm dialog, driven by one PostMoveDialogViewModel
 * variable.
 */
public abstract class DialogPostMoveConfirmBinding extends ViewDataBinding {
  /**
   * Set only through setViewModel in the subclass so observation and rebinds are registered;
   * writing the field directly skips both.
   */
  @Bindable
  public PostMoveDialogViewModel mViewModel;

  public DialogPostMoveConfirmBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Passing null unregisters the old model and binds every view to its default, empty or hidden.
   */
  public abstract void setViewModel(@Nullable PostMoveDialogViewModel viewModel);

  @Nullable
  public PostMoveDialogViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static DialogPostMoveConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogPostMoveConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPostMoveConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id selects the concrete binding class, so bind must use the same id.
    return ViewDataBinding.<DialogPostMoveConfirmBinding>inflateInternal(inflater, R.layout.c1, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogPostMoveConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogPostMoveConfirmBinding>inflateInternal(inflater, R.layout.c1, null, false, component);
  }

  public static DialogPostMoveConfirmBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogPostMoveConfirmBinding bind(@NonNull View view, @Nullable Object component) {
    // Fails if the view was not inflated from this layout, since the generated class is found by
    // its layout id.
    return (DialogPostMoveConfirmBinding)bind(component, view, R.layout.c1);
  }
}
