package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.naver.vapp.R;

/**
 * Binding for the playlist group layout, whose root view is the RecyclerView itself.
 */
public abstract class LayoutPlaylistGroupBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  public LayoutPlaylistGroupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static LayoutPlaylistGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates using the default component, so binding adapters resolve the same way as
    // elsewhere.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutPlaylistGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The layout id ties this class to its layout; inflating through any other id would produce a
    // different binding.
    return ViewDataBinding.<LayoutPlaylistGroupBinding>inflateInternal(inflater, R.layout.L9, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutPlaylistGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutPlaylistGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the view is not attached and has no parent layout params.
    return ViewDataBinding.<LayoutPlaylistGroupBinding>inflateInternal(inflater, R.layout.L9, null, false, component);
  }

  public static LayoutPlaylistGroupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutPlaylistGroupBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects the view to be the root of this exact layout; the cast relies on the layout id
    // giving this class.
    return (LayoutPlaylistGroupBinding)bind(component, view, R.layout.L9);
  }
}
