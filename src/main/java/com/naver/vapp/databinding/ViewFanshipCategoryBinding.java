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
import com.naver.vapp.ui.channeltab.fanshipplus.uke.FanshipCategoryViewModel;

/**
 * Typed view references and the bindable view model for layout Bf. The subclass writes the views
 * from the model.
 */
public abstract class ViewFanshipCategoryBinding extends ViewDataBinding {
  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView seeAllButton;

  @NonNull
  public final TextView titleText;

  /**
   * Setting the model through setViewModel, rather than this field directly, is what marks the
   * binding dirty and schedules a rebind.
   */
  @Bindable
  public FanshipCategoryViewModel mViewModel;

  public ViewFanshipCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView countText, TextView descriptionText, TextView seeAllButton, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.countText = countText;
    this.descriptionText = descriptionText;
    this.seeAllButton = seeAllButton;
    this.titleText = titleText;
  }

  public abstract void setViewModel(@Nullable FanshipCategoryViewModel viewModel);

  @Nullable
  public FanshipCategoryViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ViewFanshipCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with the default binding component, unattached to any parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewFanshipCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view passed in must be the root of an inflated Bf layout.
   */
  public static ViewFanshipCategoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component overloads are deprecated in favour of the methods above, which pass the default
   * component themselves.
   */
  @Deprecated
  @NonNull
  public static ViewFanshipCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ViewFanshipCategoryBinding)ViewDataBinding.<ViewFanshipCategoryBinding>inflateInternal(inflater, R.layout.Bf, null, false, component);
   }

  @Deprecated
  @NonNull
  public static ViewFanshipCategoryBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return (ViewFanshipCategoryBinding)ViewDataBinding.<ViewFanshipCategoryBinding>inflateInternal(inflater, R.layout.Bf, root, attachToRoot, component);
  }

  @Deprecated
  public static ViewFanshipCategoryBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ViewFanshipCategoryBinding)bind(component, view, R.layout.Bf);
  }
}
