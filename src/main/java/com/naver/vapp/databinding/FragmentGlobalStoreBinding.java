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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.naver.vapp.R;
import com.naver.vapp.base.widget.AlphaPressedImageView;
import com.naver.vapp.base.widget.FanshipTabLayout;
import com.naver.vapp.ui.channeltab.celebstore.CelebStoreViewModel;
import com.naver.vapp.ui.globaltab.more.store.main.GlobalStoreBannerLayout;

/**
 * Declares the views bound from layout x2 and a CelebStoreViewModel variable, which the subclass
 * stores but never binds to views.
 */
public abstract class FragmentGlobalStoreBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnCloseGlobalStore;

  @NonNull
  public final FanshipTabLayout fakeGlobalStoreTab;

  @NonNull
  public final ConstraintLayout gnbGlobalStore;

  @NonNull
  public final AlphaPressedImageView ivSearchImage;

  @NonNull
  public final GlobalStoreBannerLayout layoutBanners;

  @NonNull
  public final ConstraintLayout layoutGlobalStore;

  @NonNull
  public final ProgressBar loadingView;

  @NonNull
  public final SwipeRefreshLayout pullToRefresh;

  @NonNull
  public final RecyclerView rvGlobalStore;

  @NonNull
  public final FrameLayout storeErrorFragment;

  @NonNull
  public final FrameLayout storeSearchFragment;

  @NonNull
  public final TextView tvGlobalStoreTitle;

  @NonNull
  public final ConstraintLayout viewHideBanner;

  /**
   * Holds a CelebStoreViewModel even though the layout is the global store one; setViewModel in
   * the subclass assigns it.
   */
  @Bindable
  public CelebStoreViewModel mViewModel;

  /**
   * Thirteen views come in the order the subclass casts them from the bindings array; swapping two
   * of the same type would go unnoticed at compile time.
   */
  public FragmentGlobalStoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnCloseGlobalStore, FanshipTabLayout fakeGlobalStoreTab,
      ConstraintLayout gnbGlobalStore, AlphaPressedImageView ivSearchImage,
      GlobalStoreBannerLayout layoutBanners, ConstraintLayout layoutGlobalStore,
      ProgressBar loadingView, SwipeRefreshLayout pullToRefresh, RecyclerView rvGlobalStore,
      FrameLayout storeErrorFragment, FrameLayout storeSearchFragment, TextView tvGlobalStoreTitle,
      ConstraintLayout viewHideBanner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCloseGlobalStore = btnCloseGlobalStore;
    this.fakeGlobalStoreTab = fakeGlobalStoreTab;
    this.gnbGlobalStore = gnbGlobalStore;
    this.ivSearchImage = ivSearchImage;
    this.layoutBanners = layoutBanners;
    this.layoutGlobalStore = layoutGlobalStore;
    this.loadingView = loadingView;
    this.pullToRefresh = pullToRefresh;
    this.rvGlobalStore = rvGlobalStore;
    this.storeErrorFragment = storeErrorFragment;
    this.storeSearchFragment = storeSearchFragment;
    this.tvGlobalStoreTitle = tvGlobalStoreTitle;
    this.viewHideBanner = viewHideBanner;
  }

  /**
   * The subclass only stores the value here, and no view reads it.
   */
  public abstract void setViewModel(@Nullable CelebStoreViewModel viewModel);

  @Nullable
  public CelebStoreViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentGlobalStoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default binding component, with no parent and no attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentGlobalStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentGlobalStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // R.layout.x2 ties this binding to its layout; inflating any other id would give a binding of
    // the wrong class.
    return ViewDataBinding.<FragmentGlobalStoreBinding>inflateInternal(inflater, R.layout.x2, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentGlobalStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentGlobalStoreBinding>inflateInternal(inflater, R.layout.x2, null, false, component);
  }

  /**
   * The view must be the root of an inflated x2 layout.
   */
  public static FragmentGlobalStoreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGlobalStoreBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only because layout x2 maps to this binding class.
    return (FragmentGlobalStoreBinding)bind(component, view, R.layout.x2);
  }
}
