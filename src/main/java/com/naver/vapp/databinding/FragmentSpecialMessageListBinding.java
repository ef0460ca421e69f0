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
import com.naver.vapp.ui.channeltab.my.specialmessage.SpecialMessageListViewModel;

/**
 * Binding for layout R.layout.s4; subclasses turn setViewModel into a scheduled rebind.
 */
public abstract class FragmentSpecialMessageListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final TextView channelNameTv;

  @NonNull
  public final FrameLayout errorLayout;

  @NonNull
  public final ConstraintLayout loadingLayout;

  @NonNull
  public final SwipeRefreshLayout pullToRefresh;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final ConstraintLayout toolbar;

  /**
   * Bindable so changes can be sent under the viewModel id; null means defaults are bound.
   */
  @Bindable
  public SpecialMessageListViewModel viewModel;

  /**
   * The int _localFieldCount is how many observables the subclass may watch, 2 in the Impl.
   */
  public FragmentSpecialMessageListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView backBtn, TextView channelNameTv, FrameLayout errorLayout,
      ConstraintLayout loadingLayout, SwipeRefreshLayout pullToRefresh, RecyclerView recyclerView,
      TextView titleTv, ConstraintLayout toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backBtn = backBtn;
    this.channelNameTv = channelNameTv;
    this.errorLayout = errorLayout;
    this.loadingLayout = loadingLayout;
    this.pullToRefresh = pullToRefresh;
    this.recyclerView = recyclerView;
    this.titleTv = titleTv;
    this.toolbar = toolbar;
  }

  @Deprecated
  @NonNull
  public static FragmentSpecialMessageListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null root with false attach means the view is neither attached nor given parent layout
    // params.
    return ViewDataBinding.<FragmentSpecialMessageListBinding>inflateInternal(inflater, R.layout.s4, null, false, component);
  }

  public static FragmentSpecialMessageListBinding bind(@NonNull View view) {
    // Uses the default component, which may be null.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSpecialMessageListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for views inflated from R.layout.s4.
    return (FragmentSpecialMessageListBinding)bind(component, view, R.layout.s4);
  }

  @NonNull
  public static FragmentSpecialMessageListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSpecialMessageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSpecialMessageListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // attachToRoot true needs a non-null root.
    return ViewDataBinding.<FragmentSpecialMessageListBinding>inflateInternal(inflater, R.layout.s4, root, attachToRoot, component);
  }

  @Nullable
  public SpecialMessageListViewModel getViewModel() {
    return viewModel;
  }

  /**
   * Implementations must set a dirty bit so the value is read at the next rebind.
   */
  public abstract void setViewModel(@Nullable SpecialMessageListViewModel viewModel);
}
