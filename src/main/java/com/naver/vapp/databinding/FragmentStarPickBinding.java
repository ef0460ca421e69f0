package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.naver.vapp.ui.post.starpick.StarEmotionViewModel;

/**
 * Binding for layout R.layout.u4 with a StarEmotionViewModel variable; the subclass must implement
 * setViewModel to schedule a rebind.
 */
public abstract class FragmentStarPickBinding extends ViewDataBinding {
  @NonNull
  public final TextView appBarSubtitle;

  @NonNull
  public final TextView appBarTitle;

  @NonNull
  public final AppBarLayout containerTitleBar;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final RecyclerView list;

  /**
   * Bindable so updates can be sent under the property's id; it may be null.
   */
  @Bindable
  public StarEmotionViewModel mViewModel;

  /**
   * The int _localFieldCount is the number of observables the subclass may register.
   */
  public FragmentStarPickBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView appBarSubtitle, TextView appBarTitle, AppBarLayout containerTitleBar,
      ImageView imgBack, RecyclerView list) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarSubtitle = appBarSubtitle;
    this.appBarTitle = appBarTitle;
    this.containerTitleBar = containerTitleBar;
    this.imgBack = imgBack;
    this.list = list;
  }

  @Deprecated
  @NonNull
  public static FragmentStarPickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the view is not attached and gets no parent layout
    // params.
    return ViewDataBinding.<FragmentStarPickBinding>inflateInternal(inflater, R.layout.u4, null, false, component);
  }

  public static FragmentStarPickBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentStarPickBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast only holds for views inflated from R.layout.u4.
    return (FragmentStarPickBinding)bind(component, view, R.layout.u4);
  }

  @NonNull
  public static FragmentStarPickBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentStarPickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentStarPickBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // With attachToRoot true the root must be non-null.
    return ViewDataBinding.<FragmentStarPickBinding>inflateInternal(inflater, R.layout.u4, root, attachToRoot, component);
  }

  @Nullable
  public StarEmotionViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Implementations should store the model and mark it dirty for the next pass.
   */
  public abstract void setViewModel(@Nullable StarEmotionViewModel viewModel);
}
