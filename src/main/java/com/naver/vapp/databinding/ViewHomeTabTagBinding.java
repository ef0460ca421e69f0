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

import tv.vlive.model.TagList;
import tv.vlive.ui.widget.TagLayout;

/**
 * Base binding for the home tab tag row. It exposes the tag layout and holds the tag style and tag
 * list as bindable variables, both nullable.
 */
public abstract class ViewHomeTabTagBinding extends ViewDataBinding {
  @NonNull
  public final TagLayout tagLayout;

  @Bindable
  protected TagLayout.Style tagStyle;

  @Bindable
  protected TagList mTagList;

  protected ViewHomeTabTagBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TagLayout tagLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tagLayout = tagLayout;
  }

  /**
   * Implementations must store the style and schedule a rebind; getTagStyle only returns the
   * stored field.
   */
  public abstract void setTagStyle(@Nullable TagLayout.Style tagStyle);

  @Nullable
  public TagLayout.Style getTagStyle() {
    return tagStyle;
  }

  /**
   * Same rule as setTagStyle: store the list and schedule a rebind.
   */
  public abstract void setTagList(@Nullable TagList tagList);

  @Nullable
  public TagList getTagList() {
    return mTagList;
  }

  @NonNull
  public static ViewHomeTabTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent set through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if present.
   *
   * @deprecated Use
   * {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   * without passing databinding component.
   */
  @Deprecated
  @NonNull
  public static ViewHomeTabTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewHomeTabTagBinding>inflateInternal(inflater, R.layout.view_home_tab_tag, root, attachToRoot, component);
  }

  @NonNull
  public static ViewHomeTabTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if present.
   *
   * @deprecated Use
   * {@link #inflate(LayoutInflater)}
   * without passing databinding component.
   */
  @Deprecated
  @NonNull
  public static ViewHomeTabTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach, so the caller adds the returned root itself.
    return ViewDataBinding.<ViewHomeTabTagBinding>inflateInternal(inflater, R.layout.view_home_tab_tag, null, false, component);
  }

  public static ViewHomeTabTagBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if present.
   *
   * @deprecated Use
   * {@link #bind(View)}
   * without passing databinding component.
   */
  @Deprecated
  public static ViewHomeTabTagBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from view_home_tab_tag.
    return (ViewHomeTabTagBinding)bind(component, view, R.layout.view_home_tab_tag);
  }
}
