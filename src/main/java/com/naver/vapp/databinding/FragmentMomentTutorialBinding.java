package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.naver.vapp.R;

/**
 * Base binding for fragment_moment_tutorial; fields are the close button, two indicator images and
 * the pager list.
 */
public abstract class FragmentMomentTutorialBinding extends ViewDataBinding {
  @NonNull
  public final ImageView close;

  @NonNull
  public final ImageView indicator0;

  @NonNull
  public final ImageView indicator1;

  @NonNull
  public final ImageView indicator2;

  @NonNull
  public final RecyclerView recyclerView;

  public FragmentMomentTutorialBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView close, ImageView indicator0, ImageView indicator1, ImageView indicator2, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.close = close;
    this.indicator0 = indicator0;
    this.indicator1 = indicator1;
    this.indicator2 = indicator2;
    this.recyclerView = recyclerView;
  }

  /**
   * Binds a view that was already inflated from fragment_moment_tutorial, using the default
   * component.
   */
  public static FragmentMomentTutorialBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMomentTutorialBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id selects the generated class; a view from another layout makes this cast fail.
    return (FragmentMomentTutorialBinding)ViewDataBinding.bind(component, view, R.layout.fragment_moment_tutorial);
  }

  @NonNull
  public static FragmentMomentTutorialBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMomentTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean rootTag) {
    // When rootTag is true the inflated root is added to parent.
    return inflate(inflater, parent, rootTag, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMomentTutorialBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean rootTag,
      @Nullable Object component) {
    return (FragmentMomentTutorialBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_moment_tutorial, parent, rootTag, component);
  }

  @Deprecated
  @NonNull
  public static FragmentMomentTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false means no layout params come from a parent and the root is not
    // attached.
    return (FragmentMomentTutorialBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_moment_tutorial, null, false, component);
  }
}
