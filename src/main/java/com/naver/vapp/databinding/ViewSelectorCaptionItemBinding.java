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
import com.naver.vapp.base.widget.selector.SelectorFragment;

/**
 * Binding for layout R.layout.ri: a check mark, a fan name and a title row, driven by an Item and
 * a SelectorFragment.
 */
public abstract class ViewSelectorCaptionItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView check;

  @NonNull
  public final TextView fanName;

  @NonNull
  public final TextView title;

  /**
   * Read directly by the click callback and rebinding; assign it through setItem so the dirty flag
   * is raised.
   */
  @Bindable
  public SelectorFragment.Item mItem;

  @Bindable
  public SelectorFragment mFragment;

  public ViewSelectorCaptionItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView check, TextView fanName, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.check = check;
    this.fanName = fanName;
    this.title = title;
  }

  /**
   * Implementations must raise a dirty flag and request a rebind; assigning mItem alone does not
   * refresh the views.
   */
  public abstract void setItem(@Nullable SelectorFragment.Item item);

  @Nullable
  public SelectorFragment.Item getItem() {
    return mItem;
  }

  public abstract void setFragment(@Nullable SelectorFragment fragment);

  @Nullable
  public SelectorFragment getFragment() {
    return mFragment;
  }

  @NonNull
  public static ViewSelectorCaptionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewSelectorCaptionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewSelectorCaptionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Passing a parent with attachToParent false lets layout params come from the parent without
    // adding the view to it.
    return ViewDataBinding.<ViewSelectorCaptionItemBinding>inflateInternal(inflater, R.layout.ri, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static ViewSelectorCaptionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewSelectorCaptionItemBinding>inflateInternal(inflater, R.layout.ri, null, false, component);
  }

  public static ViewSelectorCaptionItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewSelectorCaptionItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from R.layout.ri, or the binding lookup fails.
    return (ViewSelectorCaptionItemBinding)bind(component, view, R.layout.ri);
  }
}
