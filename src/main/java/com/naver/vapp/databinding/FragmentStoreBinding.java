package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.naver.vapp.R;
import com.naver.vapp.ui.widget.AlphaPressedImageView;

import tv.vlive.model.vstore.Panel;
import tv.vlive.ui.dialog.LoadingView;
import tv.vlive.ui.home.store.StoreFragment;
import tv.vlive.ui.widget.PullToRefreshLayout;
import tv.vlive.ui.widget.RefreshView;

/**
 * Binding for fragment_store; besides its views it carries two variables, the fragment and the
 * panel, for layout expressions.
 */
public abstract class FragmentStoreBinding extends ViewDataBinding {
  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final PullToRefreshLayout pullToRefresh;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RefreshView refreshView;

  @NonNull
  public final AlphaPressedImageView alphaImage;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final RelativeLayout relativeContainer;

  @NonNull
  public final TextView titleText;

  /**
   * A bindable variable that only the Impl setter writes; a change takes effect after the next
   * rebind.
   */
  @Bindable
  protected StoreFragment mFragment;

  @Bindable
  protected Panel mPanel;

  protected FragmentStoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LoadingView loadingView, PullToRefreshLayout pullToRefresh, RecyclerView recyclerView,
      RefreshView refreshView, AlphaPressedImageView alphaImage, FrameLayout container,
      RelativeLayout relativeContainer, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingView = loadingView;
    this.pullToRefresh = pullToRefresh;
    this.recyclerView = recyclerView;
    this.refreshView = refreshView;
    this.alphaImage = alphaImage;
    this.container = container;
    this.relativeContainer = relativeContainer;
    this.titleText = titleText;
  }

  /**
   * The implementation stores the fragment and schedules a rebind; null is allowed.
   */
  public abstract void setFragment(@Nullable StoreFragment fragment);

  @Nullable
  public StoreFragment getFragment() {
    return mFragment;
  }

  /**
   * The implementation stores the panel and schedules a rebind; null is allowed.
   */
  public abstract void setPanel(@Nullable Panel panel);

  @Nullable
  public Panel getPanel() {
    return mPanel;
  }

  @NonNull
  public static FragmentStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentStoreBinding>inflateInternal(inflater, R.layout.fragment_store, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentStoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must attach the root view itself.
    return ViewDataBinding.<FragmentStoreBinding>inflateInternal(inflater, R.layout.fragment_store, null, false, component);
  }

  public static FragmentStoreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentStoreBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of the fragment_store layout.
    return (FragmentStoreBinding)bind(component, view, R.layout.fragment_store);
  }
}
