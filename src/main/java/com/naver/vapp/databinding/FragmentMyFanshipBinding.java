package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.naver.vapp.R;
import com.naver.vapp.ui.channeltab.fanshipplus.MyFanshipViewModel;

/**
 * Binding base for the my-fanship fragment layout with one bindable view model.
 */
@SuppressWarnings("unchecked")
public abstract class FragmentMyFanshipBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout accountErrorFragment;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final TextView channelNameTv;

  @NonNull
  public final ImageView closeImageView;

  @NonNull
  public final FrameLayout closeLayout;

  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final FrameLayout loadingView;

  @NonNull
  public final TextView okButton;

  @NonNull
  public final SwipeRefreshLayout pullToRefresh;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ConstraintLayout title;

  @NonNull
  public final View titleDivider;

  @NonNull
  public final TextView titleTextView;
  @NonNull
  public final tv.vlive.ui.widget.PullToRefreshLayout refreshLayout;

  @Bindable
  public MyFanshipViewModel mViewModel;

  /**
   * Views are stored in parameter order; the subclass must pass array slots in this same order.
   */
  public FragmentMyFanshipBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout accountErrorFragment, ImageView backIcon, TextView channelNameTv,
      ImageView closeImageView, FrameLayout closeLayout, ConstraintLayout containerLayout,
      FrameLayout loadingView, TextView okButton, SwipeRefreshLayout pullToRefresh,
      RecyclerView recyclerView, ConstraintLayout title, View titleDivider,
      TextView titleTextView, tv.vlive.ui.widget.PullToRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accountErrorFragment = accountErrorFragment;
    this.backIcon = backIcon;
    this.channelNameTv = channelNameTv;
    this.closeImageView = closeImageView;
    this.closeLayout = closeLayout;
    this.containerLayout = containerLayout;
    this.loadingView = loadingView;
    this.okButton = okButton;
    this.pullToRefresh = pullToRefresh;
    this.recyclerView = recyclerView;
    this.title = title;
    this.titleDivider = titleDivider;
    this.titleTextView = titleTextView;
    this.refreshLayout = refreshLayout;
  }

  @NonNull
  public static FragmentMyFanshipBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached using the default binding component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMyFanshipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null root and no attach: the caller must add the returned root view to a parent.
    return ViewDataBinding.<FragmentMyFanshipBinding>inflateInternal(inflater, R.layout.m3, null, false, component);
  }

  @NonNull
  public static FragmentMyFanshipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMyFanshipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the hierarchy is attached to root before returning.
    return ViewDataBinding.<FragmentMyFanshipBinding>inflateInternal(inflater, R.layout.m3, root, attachToRoot, component);
  }

  public static FragmentMyFanshipBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMyFanshipBinding bind(@NonNull View view, @Nullable Object component) {
    // Throws a cast error unless the view came from this layout.
    return (FragmentMyFanshipBinding)bind(component, view, R.layout.m3);
  }

  @Nullable
  public MyFanshipViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Subclasses mark the model dirty and request a rebind.
   */
  public abstract void setViewModel(@Nullable MyFanshipViewModel viewModel);
}
