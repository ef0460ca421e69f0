package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.naver.vapp.R;

/**
 * Binding for the R.layout.Sc layout. It holds the tag RecyclerView and the title RelativeLayout,
 * and has no bindable variables.
 */
public abstract class TagendTaglistBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView tagList;

  @NonNull
  public final RelativeLayout titleRange;

  public TagendTaglistBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView tagListView, RelativeLayout titleRange) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tagList = tagListView;
    this.titleRange = titleRange;
  }

  /**
   * Uses the global default DataBindingComponent. The component overloads only let the caller pass
   * one of their own.
   */
  public static TagendTaglistBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TagendTaglistBinding bind(@NonNull View view, @Nullable Object component) {
    // Throws if the view was not inflated from R.layout.Sc, because the cast to this binding type
    // would fail.
    return (TagendTaglistBinding)ViewDataBinding.bind(component, view, R.layout.Sc);
  }

  @NonNull
  public static TagendTaglistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TagendTaglistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TagendTaglistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (TagendTaglistBinding)ViewDataBinding.inflateInternal(inflater, R.layout.Sc, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static TagendTaglistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root means the inflated view is not attached, and layout params from a parent are not
    // applied.
    return (TagendTaglistBinding)ViewDataBinding.inflateInternal(inflater, R.layout.Sc, null, false, component);
  }
}
