package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;
import com.naver.vapp.base.widget.FanshipTabLayout;
import com.naver.vapp.base.widget.NoSwipeViewPager;
import com.naver.vapp.model.store.main.Panel;
import com.naver.vapp.ui.home.search.SearchBar;

/**
 * Binding for the store search screen. It pairs a tab strip and pager with the search, history and
 * error containers.
 */
public abstract class FragmentStoreSearchBinding extends ViewDataBinding {
  @NonNull
  public final View blindView;

  @NonNull
  public final ProgressBar loadingView;

  @NonNull
  public final SearchBar searchBar;

  @NonNull
  public final FrameLayout storeSearchErrorFragment;

  @NonNull
  public final FrameLayout storeSearchHistoryFragment;

  @NonNull
  public final FanshipTabLayout tabStripView;

  @NonNull
  public final NoSwipeViewPager viewPager;
  @NonNull
  public final tv.vlive.ui.widget.PagerTabStripView tabLayout;

  /**
   * The public panel field can be written directly, without going through setPanel.
   */
  @Bindable
  public Panel mPanel;

  /**
   * The stored names differ from the parameters for the two fragments and the tab strip. Map them
   * by name, not by position.
   */
  public FragmentStoreSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View blindView, ProgressBar loadingView, SearchBar searchBar,
      FrameLayout storeSearchErrorFragment, FrameLayout storeSearchHistoryFragment,
      FanshipTabLayout tabStripView, NoSwipeViewPager viewPager, tv.vlive.ui.widget.PagerTabStripView tabLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayout = tabLayout;
    this.blindView = blindView;
    this.loadingView = loadingView;
    this.searchBar = searchBar;
    this.storeSearchErrorFragment = storeSearchErrorFragment;
    this.storeSearchHistoryFragment = storeSearchHistoryFragment;
    this.tabStripView = tabStripView;
    this.viewPager = viewPager;
  }

  public abstract void setPanel(@Nullable Panel panel);

  @Nullable
  public Panel getPanel() {
    return mPanel;
  }

  @Deprecated
  @NonNull
  public static FragmentStoreSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The view is inflated detached. The caller owns attaching the returned root.
    return ViewDataBinding.<FragmentStoreSearchBinding>inflateInternal(inflater, R.layout.z4, null, false, component);
  }

  public static FragmentStoreSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentStoreSearchBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast only works if the view came from this class's layout. Any other layout fails.
    return (FragmentStoreSearchBinding)bind(component, view, R.layout.z4);
  }

  @NonNull
  public static FragmentStoreSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentStoreSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The component is the current default from DataBindingUtil and may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentStoreSearchBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentStoreSearchBinding>inflateInternal(inflater, R.layout.z4, root, attachToRoot, component);
  }
}
