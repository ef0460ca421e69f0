package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.naver.vapp.R;
import com.naver.vapp.ui.globaltab.more.mycoin.MyCoinViewModel;

/**
 * Binding base for the my-coin fragment layout, including an included title bar binding and one
 * bindable view model.
 */
@SuppressWarnings("unchecked")
public abstract class FragmentMyCoinBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout accountErrorFragment;

  @NonNull
  public final FrameLayout layoutCurrentCoin;

  @NonNull
  public final ProgressBar loadingView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final IncludeTitleBarLayoutBinding titleLayout;

  @NonNull
  public final TextView tvCoinAmount;

  @Bindable
  public MyCoinViewModel mViewModel;

  /**
   * The title layout arrives as its own binding, not a view, because it comes from an include.
   */
  public FragmentMyCoinBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout accountErrorFragment, FrameLayout layoutCurrentCoin, ProgressBar loadingView,
      RecyclerView recyclerView, TabLayout tabLayout, IncludeTitleBarLayoutBinding titleLayout,
      TextView tvCoinAmount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accountErrorFragment = accountErrorFragment;
    this.layoutCurrentCoin = layoutCurrentCoin;
    this.loadingView = loadingView;
    this.recyclerView = recyclerView;
    this.tabLayout = tabLayout;
    this.titleLayout = titleLayout;
    this.tvCoinAmount = tvCoinAmount;
  }

  @NonNull
  public static FragmentMyCoinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMyCoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached from any parent; the caller attaches the root view.
    return ViewDataBinding.<FragmentMyCoinBinding>inflateInternal(inflater, R.layout.l3, null, false, component);
  }

  @NonNull
  public static FragmentMyCoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMyCoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the hierarchy is added to root before returning.
    return ViewDataBinding.<FragmentMyCoinBinding>inflateInternal(inflater, R.layout.l3, root, attachToRoot, component);
  }

  public static FragmentMyCoinBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMyCoinBinding bind(@NonNull View view, @Nullable Object component) {
    // Fails with a cast error if the view was not inflated from this layout.
    return (FragmentMyCoinBinding)bind(component, view, R.layout.l3);
  }

  @Nullable
  public MyCoinViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Subclasses decide whether setting the view model schedules a rebind.
   */
  public abstract void setViewModel(@Nullable MyCoinViewModel viewModel);
}
