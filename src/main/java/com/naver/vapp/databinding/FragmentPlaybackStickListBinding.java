package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.naver.vapp.R;
import com.naver.vapp.ui.playback.component.stick.StickListViewModel;

/**
 * Base binding for the stick list layout: seven views and a bindable view model.
 */
public abstract class FragmentPlaybackStickListBinding extends ViewDataBinding {
  @NonNull
  public final View background;

  @NonNull
  public final TextView description;

  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout panel;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ConstraintLayout stickList;

  @NonNull
  public final TextView title;

  /**
   * Written by the generated setViewModel; read back through getViewModel.
   */
  @Bindable
  public StickListViewModel mViewModel;

  public FragmentPlaybackStickListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View background, TextView description, View line, LinearLayout panel,
      RecyclerView recyclerView, ConstraintLayout stickList, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.background = background;
    this.description = description;
    this.line = line;
    this.panel = panel;
    this.recyclerView = recyclerView;
    this.stickList = stickList;
    this.title = title;
  }

  /**
   * Implementations store the model, mark it dirty and request a rebind; null is allowed.
   */
  public abstract void setViewModel(@Nullable StickListViewModel viewModel);

  @Nullable
  public StickListViewModel getViewModel() {
    // Null until a model is set.
    return mViewModel;
  }

  @NonNull
  public static FragmentPlaybackStickListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use {@link #inflate(LayoutInflater)}.
   */
  @Deprecated
  @NonNull
  public static FragmentPlaybackStickListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates detached with no parent.
    return inflateInternal(inflater, R.layout.N3, null, false, bindingComponent);
  }

  @NonNull
  public static FragmentPlaybackStickListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}.
   */
  @Deprecated
  @NonNull
  public static FragmentPlaybackStickListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
    return inflateInternal(inflater, R.layout.N3, parent, attachToParent, bindingComponent);
  }
  public static FragmentPlaybackStickListBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use {@link #bind(View)}.
   */
  @Deprecated
  public static FragmentPlaybackStickListBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast assumes the view comes from this layout.
    return (FragmentPlaybackStickListBinding)bind(bindingComponent, view, R.layout.N3);
  }
}
