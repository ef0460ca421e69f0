package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.naver.vapp.R;

/**
 * Base binding for fragment_moment_playlist; the fields hold the views found in that layout and
 * stay fixed for the binding's lifetime.
 */
public abstract class FragmentMomentPlaylistBinding extends ViewDataBinding {
  @NonNull
  public final ImageView background;

  @NonNull
  public final ImageView ivMomentRecommend;

  @NonNull
  public final ConstraintLayout panel;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvMomentRecommend;

  public FragmentMomentPlaylistBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView background, ImageView ivMomentRecommend, ConstraintLayout panel,
      RecyclerView recyclerView, TextView tvMomentRecommend) {
    super(_bindingComponent, _root, _localFieldCount);
    this.background = background;
    this.ivMomentRecommend = ivMomentRecommend;
    this.panel = panel;
    this.recyclerView = recyclerView;
    this.tvMomentRecommend = tvMomentRecommend;
  }

  /**
   * Binds a view that was already inflated from fragment_moment_playlist, using the default
   * component.
   */
  public static FragmentMomentPlaylistBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMomentPlaylistBinding bind(@NonNull View view,
      @Nullable Object component) {
    // A view inflated from another layout produces a binding of another type, and this cast then
    // fails.
    return (FragmentMomentPlaylistBinding)ViewDataBinding.bind(component, view, R.layout.fragment_moment_playlist);
  }

  @NonNull
  public static FragmentMomentPlaylistBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: no parent is given, so the root is not attached anywhere and gets no
    // layout params from a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMomentPlaylistBinding inflateWithRoot(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean rootTag) {
    // When rootTag is true the inflated root is added to parent.
    return inflate(inflater, parent, rootTag, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMomentPlaylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean rootTag, @Nullable Object component) {
    return (FragmentMomentPlaylistBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_moment_playlist, parent, rootTag, component);
  }

  @Deprecated
  @NonNull
  public static FragmentMomentPlaylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent with false keeps the root unattached.
    return (FragmentMomentPlaylistBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_moment_playlist, null, false, component);
  }

  @NonNull
  public static FragmentMomentPlaylistBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<FragmentMomentPlaylistBinding>inflateInternal(inflater, R.layout.fragment_moment_playlist, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
