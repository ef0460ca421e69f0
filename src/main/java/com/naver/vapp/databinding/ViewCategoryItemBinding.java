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

import com.naver.support.zenrorex.UkeEvent;
import com.naver.vapp.R;

import tv.vlive.ui.channelhome.tab.post.PostTabFragment;

/**
 * Base for the view_category_item layout. The subclass implements the setters and stores the
 * values in the protected fields below.
 */
public abstract class ViewCategoryItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView textView;

  @Bindable
  protected UkeEvent mUkeEvent;

  @Bindable
  protected PostTabFragment.CategoryFilter mCategoryFilter;

  protected ViewCategoryItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textView = textView;
  }

  /**
   * Implementations store the value in mUkeEvent, so getUkeEvent returns what was last set.
   */
  public abstract void setUkeEvent(@Nullable UkeEvent ukeEvent);

  @Nullable
  public UkeEvent getUkeEvent() {
    return mUkeEvent;
  }

  public abstract void setCategoryFilter(@Nullable PostTabFragment.CategoryFilter categoryFilter);

  @Nullable
  public PostTabFragment.CategoryFilter getCategoryFilter() {
    return mCategoryFilter;
  }

  /**
   * Every inflate and bind overload resolves to R.layout.view_category_item. The overloads without
   * a component use DataBindingUtil's default one.
   */
  @NonNull
  public static ViewCategoryItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static ViewCategoryItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewCategoryItemBinding>inflateInternal(inflater, R.layout.view_category_item, root, attachToRoot, component);
  }

  @NonNull
  public static ViewCategoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static ViewCategoryItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ViewCategoryItemBinding>inflateInternal(inflater, R.layout.view_category_item, null, false, component);
  }

  public static ViewCategoryItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static ViewCategoryItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewCategoryItemBinding)bind(component, view, R.layout.view_category_item);
  }
}
