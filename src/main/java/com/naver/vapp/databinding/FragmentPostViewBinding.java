package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.naver.vapp.base.widget.vfan.MessageWriteView;
import com.naver.vapp.R;

import tv.vlive.ui.widget.PullToRefreshLayout;
import tv.vlive.ui.widget.RefreshView;

/**
 * Binding for the fragment_post_view layout; the fields hold the views found by id, plus the
 * binding of the included toolbar layout.
 */
public abstract class FragmentPostViewBinding extends ViewDataBinding {
  @NonNull
  public final View dummyKeyboard;

  @NonNull
  public final FrameLayout errorView;

  @NonNull
  public final MessageWriteView messageWriteView;

  @NonNull
  public final PullToRefreshLayout pullToRefresh;

  @NonNull
  public final ProgressBar recyclerProgress;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RefreshView refreshView;

  @NonNull
  public final RelativeLayout stickerPreviewHolder;

  @NonNull
  public final VfanViewToolbarEndpageBinding endpageToolbar;

  protected FragmentPostViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View dummyKeyboard, FrameLayout errorView, MessageWriteView messageWriteView,
      PullToRefreshLayout pullToRefresh, ProgressBar recyclerProgress, RecyclerView recyclerView,
      RefreshView refreshView, RelativeLayout stickerPreviewHolder,
      VfanViewToolbarEndpageBinding endpageToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dummyKeyboard = dummyKeyboard;
    this.errorView = errorView;
    this.messageWriteView = messageWriteView;
    this.pullToRefresh = pullToRefresh;
    this.recyclerProgress = recyclerProgress;
    this.recyclerView = recyclerView;
    this.refreshView = refreshView;
    this.stickerPreviewHolder = stickerPreviewHolder;
    this.endpageToolbar = endpageToolbar;
    // The included toolbar binding is registered as a child so that rebinds, pending checks and
    // lifecycle changes on this binding reach it as well.
    setContainedBinding(this.endpageToolbar);
  }

  @NonNull
  public static FragmentPostViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPostViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_post_view and returns its binding; with attachToRoot true the inflated
    // tree is also added to root.
    return ViewDataBinding.<FragmentPostViewBinding>inflateInternal(inflater, R.layout.fragment_post_view, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPostViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPostViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent the layout params of the root view are not resolved against a container, and
    // the caller must attach the view itself.
    return ViewDataBinding.<FragmentPostViewBinding>inflateInternal(inflater, R.layout.fragment_post_view, null, false, component);
  }

  public static FragmentPostViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPostViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a fragment_post_view layout, because the returned binding is
    // cast to this type.
    return (FragmentPostViewBinding)bind(component, view, R.layout.fragment_post_view);
  }
}
