package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.naver.vapp.R;
import com.naver.vapp.ui.widget.AlphaPressedTextView;
import com.naver.vapp.ui.post.event.EventViewModel;

/**
 * Exposes the views of layout t2 as fields. A subclass supplies setViewModel.
 */
public abstract class FragmentEventBinding extends ViewDataBinding {

  @NonNull
  public final ImageView appBarGoToChannel;

  @NonNull
  public final TextView appBarSubtitle;

  @NonNull
  public final TextView appBarTitle;

  @NonNull
  public final AppBarLayout containerTitleBar;

  @NonNull
  public final FrameLayout exceptionLayout;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgMore;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final SwipeRefreshLayout pullToRefresh;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Declared as a plain View, so only View methods apply without a cast.
   */
  @NonNull
  public final View titleBarShadow;

  @NonNull
  public final AlphaPressedTextView tvApply;

  /**
   * Null until setViewModel runs. getViewModel returns it as is.
   */
  @Bindable
  public EventViewModel mViewModel;

  /**
   * _localFieldCount goes to ViewDataBinding. Every view argument is stored unchanged.
   */
  public FragmentEventBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView appBarGoToChannel, TextView appBarSubtitle, TextView appBarTitle,
      AppBarLayout containerTitleBar, FrameLayout exceptionLayout, ImageView imgBack,
      ImageView imgMore, ProgressBar progress, SwipeRefreshLayout pullToRefresh,
      RecyclerView recyclerView, View titleBarShadow, AlphaPressedTextView tvApply) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarGoToChannel = appBarGoToChannel;
    this.appBarSubtitle = appBarSubtitle;
    this.appBarTitle = appBarTitle;
    this.containerTitleBar = containerTitleBar;
    this.exceptionLayout = exceptionLayout;
    this.imgBack = imgBack;
    this.imgMore = imgMore;
    this.progress = progress;
    this.pullToRefresh = pullToRefresh;
    this.recyclerView = recyclerView;
    this.titleBarShadow = titleBarShadow;
    this.tvApply = tvApply;
  }

  public abstract void setViewModel(@Nullable EventViewModel viewModel);

  @Nullable
  public EventViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentEventBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component from DataBindingUtil.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with no parent and not attached, so container layout params are not applied.
    return (FragmentEventBinding)ViewDataBinding.inflateInternal(inflater, R.layout.t2, null, false, component);
  }

  @Deprecated
  @NonNull
  public static FragmentEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot follow LayoutInflater rules.
    return (FragmentEventBinding)ViewDataBinding.inflateInternal(inflater, R.layout.t2, root, attachToRoot,
        component);
  }

  /**
   * The view must be the root of layout t2.
   */
  public static FragmentEventBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEventBinding bind(@NonNull View view, @Nullable Object component) {
    // Throws ClassCastException if the binding found is not this type.
    return (FragmentEventBinding)ViewDataBinding.bind(component, view, R.layout.t2);
  }
}
