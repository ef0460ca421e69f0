package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;
import com.naver.vapp.ui.channeltab.fanshipplus.uke.FanshipBenefitViewModel;

/**
 * Binding for layout R.layout.zf showing an index and a value text from a FanshipBenefitViewModel.
 */
public abstract class ViewFanshipBenefitBinding extends ViewDataBinding {
  @NonNull
  public final TextView indexTv;

  /**
   * Set through setViewModel so the dirty flag and rebind request happen; a direct write is not
   * applied.
   */
  @Bindable
  public FanshipBenefitViewModel mViewModel;

  public ViewFanshipBenefitBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView indexTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.indexTv = indexTv;
  }

  /**
   * Null is allowed and clears both texts on the next binding pass.
   */
  public abstract void setViewModel(@Nullable FanshipBenefitViewModel viewModel);

  @Nullable
  public FanshipBenefitViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ViewFanshipBenefitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewFanshipBenefitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewFanshipBenefitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast holds only for views inflated from R.layout.zf.
    return (ViewFanshipBenefitBinding)inflateInternal(inflater, R.layout.zf, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ViewFanshipBenefitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent, the inflated root has no layout params until added to one.
    return (ViewFanshipBenefitBinding)inflateInternal(inflater, R.layout.zf, null, false, component);
  }

  public static ViewFanshipBenefitBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewFanshipBenefitBinding bind(@NonNull View view, @Nullable Object component) {
    // A view from another layout fails the cast.
    return (ViewFanshipBenefitBinding)bind(component, view, R.layout.zf);
  }
}
