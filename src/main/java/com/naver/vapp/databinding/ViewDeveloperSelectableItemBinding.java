package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;
import com.naver.vapp.base.widget.AlphaPressedConstraintLayout;
import com.naver.vapp.ui.globaltab.more.setting.DeveloperFragment;

/**
 * Binding for layout R.layout.kf; it shows a SelectableItem's title, description and observable
 * selected value.
 */
public abstract class ViewDeveloperSelectableItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView description;

  @NonNull
  public final View divider;

  @NonNull
  public final Guideline leftPadding;

  @NonNull
  public final Guideline rightPadding;

  @NonNull
  public final TextView selectedItem;

  @NonNull
  public final TextView title;

  @NonNull
  public final AlphaPressedConstraintLayout titleSpace;

  /**
   * Kept in the base class so getItem returns what the subclass setter last stored.
   */
  @Bindable
  public DeveloperFragment.SelectableItem mItem;

  public ViewDeveloperSelectableItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView description, View divider, Guideline leftPadding, Guideline rightPadding,
      TextView selectedItem, TextView title, AlphaPressedConstraintLayout titleSpace) {
    super(_bindingComponent, _root, _localFieldCount);
    this.description = description;
    this.divider = divider;
    this.leftPadding = leftPadding;
    this.rightPadding = rightPadding;
    this.selectedItem = selectedItem;
    this.title = title;
    this.titleSpace = titleSpace;
  }

  /**
   * Implementations also re-register the observer on the item's selectedItem field during the next
   * binding.
   */
  public abstract void setItem(@Nullable DeveloperFragment.SelectableItem item);

  @Nullable
  public DeveloperFragment.SelectableItem getItem() {
    return mItem;
  }

  @NonNull
  public static ViewDeveloperSelectableItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewDeveloperSelectableItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewDeveloperSelectableItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewDeveloperSelectableItemBinding>inflateInternal(inflater, R.layout.kf, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ViewDeveloperSelectableItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewDeveloperSelectableItemBinding>inflateInternal(inflater, R.layout.kf, null, false, component);
  }

  public static ViewDeveloperSelectableItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewDeveloperSelectableItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from R.layout.kf.
    return (ViewDeveloperSelectableItemBinding)bind(component, view, R.layout.kf);
  }
}
