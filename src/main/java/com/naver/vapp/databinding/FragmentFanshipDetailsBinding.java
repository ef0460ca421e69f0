package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.naver.vapp.R;

import tv.vlive.ui.widget.RefreshView;

/**
 * Binding for R.layout.fragment_fanship_details: typed access to an error container, an error
 * frame, a content frame, a RefreshView and a RecyclerView, with no variables.
 */
public abstract class FragmentFanshipDetailsBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout fanshipDetailError;

  @NonNull
  public final FrameLayout errorFrame;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final RefreshView refreshView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Parameter order fixes which slot feeds which field; the three FrameLayouts share a type, so a
   * mix-up still compiles.
   */
  protected FragmentFanshipDetailsBinding(Object _bindingComponent, View _root,
                                          int _localFieldCount, FrameLayout fanshipDetailError,
                                          FrameLayout errorFrame, FrameLayout contentFrame,
                                          RefreshView refreshView, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fanshipDetailError = fanshipDetailError;
    this.errorFrame = errorFrame;
    this.contentFrame = contentFrame;
    this.refreshView = refreshView;
    this.recyclerView = recyclerView;
  }

  /**
   * Default-component inflate; the root is added to the parent only when attachToRoot is true and
   * root is non-null.
   */
  @NonNull
  public static FragmentFanshipDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFanshipDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentFanshipDetailsBinding>inflateInternal(inflater, R.layout.fragment_fanship_details, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFanshipDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFanshipDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentFanshipDetailsBinding>inflateInternal(inflater, R.layout.fragment_fanship_details, null, false, component);
  }

  /**
   * Works only on a root inflated from fragment_fanship_details.
   */
  public static FragmentFanshipDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFanshipDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentFanshipDetailsBinding)bind(component, view, R.layout.fragment_fanship_details);
  }
}
