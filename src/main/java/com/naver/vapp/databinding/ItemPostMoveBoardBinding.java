package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;
import com.naver.vapp.ui.channeltab.channelhome.board.option.move.PostMoveBoardViewModel;

public abstract class ItemPostMoveBoardBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox titleCheckBox;

  /**
   * Observed through updateRegistration in the Impl, so property changes on this model rebind the
   * check box.
   */
  @Bindable
  public PostMoveBoardViewModel mViewModel;

  public ItemPostMoveBoardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleCheckBox = tvTitle;
  }

  public abstract void setViewModel(@Nullable PostMoveBoardViewModel viewModel);

  @Nullable
  public PostMoveBoardViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemPostMoveBoardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemPostMoveBoardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPostMoveBoardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflate overloads resolve here or to the parent-less variant with R.layout.R7.
    return ViewDataBinding.<ItemPostMoveBoardBinding>inflateInternal(inflater, R.layout.R7, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemPostMoveBoardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemPostMoveBoardBinding>inflateInternal(inflater, R.layout.R7, null, false, component);
  }

  public static ItemPostMoveBoardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPostMoveBoardBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast fails if the view was not inflated from R.layout.R7.
    return (ItemPostMoveBoardBinding) ViewDataBinding.bind(component, view, R.layout.R7);
  }
}
