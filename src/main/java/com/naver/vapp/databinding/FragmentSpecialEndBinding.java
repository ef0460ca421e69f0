package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.naver.vapp.R;
import com.naver.vapp.ui.channeltab.my.specialmessage.end.SpecialMessageViewModel;

/**
 * Binding for layout R.layout.r4; fields hold the views with ids, and subclasses must implement
 * setViewModel to schedule a rebind.
 */
public abstract class FragmentSpecialEndBinding extends ViewDataBinding {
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
  public final FrameLayout goToMsgList;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final RecyclerView rvList;

  /**
   * Bindable so that notifyPropertyChanged on the viewModel id reaches listeners; it may be null,
   * and bindings then use default values.
   */
  @Bindable
  public SpecialMessageViewModel viewModel;

  /**
   * The int _localFieldCount is the number of observables the subclass may register, 2 for the
   * Impl.
   */
  public FragmentSpecialEndBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView appBarGoToChannel, TextView appBarSubtitle, TextView appBarTitle,
      AppBarLayout containerTitleBar, FrameLayout exceptionLayout, FrameLayout goToMsgList,
      ImageView imgBack, RecyclerView rvList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarGoToChannel = appBarGoToChannel;
    this.appBarSubtitle = appBarSubtitle;
    this.appBarTitle = appBarTitle;
    this.containerTitleBar = containerTitleBar;
    this.exceptionLayout = exceptionLayout;
    this.goToMsgList = goToMsgList;
    this.imgBack = imgBack;
    this.rvList = rvList;
  }

  @Deprecated
  @NonNull
  public static FragmentSpecialEndBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the layout params come from no parent and the view is not
    // attached.
    return ViewDataBinding.<FragmentSpecialEndBinding>inflateInternal(inflater, R.layout.r4, null, false, component);
  }

  public static FragmentSpecialEndBinding bind(@NonNull View view) {
    // Uses the default DataBindingComponent, which may be null when none was set.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSpecialEndBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only if the view was inflated from R.layout.r4; another layout gives a
    // binding of another type.
    return (FragmentSpecialEndBinding)bind(component, view, R.layout.r4);
  }

  @NonNull
  public static FragmentSpecialEndBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSpecialEndBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSpecialEndBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // When attachToRoot is true the inflated view is added to root, which then must be non-null.
    return ViewDataBinding.<FragmentSpecialEndBinding>inflateInternal(inflater, R.layout.r4, root, attachToRoot, component);
  }

  @Nullable
  public SpecialMessageViewModel getViewModel() {
    return viewModel;
  }

  /**
   * Implementations should store the value and mark it dirty, so the next executeBindings reads
   * it.
   */
  public abstract void setViewModel(@Nullable SpecialMessageViewModel viewModel);
}
