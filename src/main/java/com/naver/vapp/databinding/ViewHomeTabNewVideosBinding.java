package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.naver.vapp.R;

import tv.vlive.ui.channelhome.tab.home.HomeTabNewVideos;

/**
 * Abstract binding for R.layout.view_home_tab_new_videos. It exposes the recycler view and holds
 * the HomeTabNewVideos.ViewModel that the concrete binding reads.
 */
public abstract class ViewHomeTabNewVideosBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @Bindable
  protected HomeTabNewVideos.ViewModel viewModel;

  protected ViewHomeTabNewVideosBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  /**
   * Implementations store the model, mark it dirty and request a rebind. A null model is allowed.
   */
  public abstract void setViewModel(@Nullable HomeTabNewVideos.ViewModel viewModel);

  @Nullable
  public HomeTabNewVideos.ViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static ViewHomeTabNewVideosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewHomeTabNewVideosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated view is added to root.
    return ViewDataBinding.<ViewHomeTabNewVideosBinding>inflateInternal(inflater, R.layout.view_home_tab_new_videos, root, attachToRoot, component);
  }

  @NonNull
  public static ViewHomeTabNewVideosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewHomeTabNewVideosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root's layout_ attributes are ignored by LayoutInflater.
    return ViewDataBinding.<ViewHomeTabNewVideosBinding>inflateInternal(inflater, R.layout.view_home_tab_new_videos, null, false, component);
  }

  public static ViewHomeTabNewVideosBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewHomeTabNewVideosBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from this layout.
    return (ViewHomeTabNewVideosBinding)bind(component, view, R.layout.view_home_tab_new_videos);
  }
}
