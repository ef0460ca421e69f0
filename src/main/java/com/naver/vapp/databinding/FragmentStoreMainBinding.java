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
import com.naver.vapp.base.widget.RefreshView;
import com.naver.vapp.model.store.main.Panel;

/**
 * Binding for the store main screen layout. Each public view field is set once in the constructor
 * and never reassigned, so callers can hold references for the binding's lifetime.
 */
public abstract class FragmentStoreMainBinding extends ViewDataBinding {
  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final AlphaPressedImageView searchImage;

  @NonNull
  public final ProgressBar lvStoreContent;

  @NonNull
  public final SwipeRefreshLayout pullToRefresh;

  @NonNull
  public final RefreshView contentRefreshView;

  @NonNull
  public final RecyclerView rvStoreContent;

  @NonNull
  public final FrameLayout storeErrorFragment;

  @NonNull
  public final FrameLayout storeSearchFragment;

  @NonNull
  public final ConstraintLayout titleLayout;

  @NonNull
  public final TextView titleText;

  /**
   * Backing field for the bindable panel variable. It is public, so writes here bypass setPanel
   * and schedule no rebind.
   */
  @Bindable
  public Panel mPanel;

  /**
   * Arguments arrive in the order the subclass passes them, and each is stored under a different
   * field name than its parameter. Keep the pairings when adding views.
   */
  public FragmentStoreMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivClose, AlphaPressedImageView ivSearchImage, ProgressBar lvStoreContent,
      SwipeRefreshLayout pullToRefresh, RefreshView refreshViewStoreContent,
      RecyclerView rvStoreContent, FrameLayout storeErrorFragment, FrameLayout storeSearchFragment,
      ConstraintLayout tlStoreContent, TextView tvStoreTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = ivClose;
    this.searchImage = ivSearchImage;
    this.lvStoreContent = lvStoreContent;
    this.pullToRefresh = pullToRefresh;
    this.contentRefreshView = refreshViewStoreContent;
    this.rvStoreContent = rvStoreContent;
    this.storeErrorFragment = storeErrorFragment;
    this.storeSearchFragment = storeSearchFragment;
    this.titleLayout = tlStoreContent;
    this.titleText = tvStoreTitle;
  }

  /**
   * The subclass decides whether setting the panel marks bindings dirty. The shown implementation
   * only stores it.
   */
  public abstract void setPanel(@Nullable Panel panel);

  @Nullable
  public Panel getPanel() {
    return mPanel;
  }

  @Deprecated
  @NonNull
  public static FragmentStoreMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The view is inflated without a parent and left unattached, so the caller must add the
    // returned root to a container.
    return ViewDataBinding.<FragmentStoreMainBinding>inflateInternal(inflater, R.layout.y4, null, false, component);
  }

  public static FragmentStoreMainBinding bind(@NonNull View view) {
    // The default component is whatever DataBindingUtil currently holds. It may be null if none
    // was set.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentStoreMainBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast depends on the view's layout being the same one this class inflates. Binding a view
    // from another layout fails here.
    return (FragmentStoreMainBinding)bind(component, view, R.layout.y4);
  }

  @NonNull
  public static FragmentStoreMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentStoreMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated view is added to root before this returns.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentStoreMainBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentStoreMainBinding>inflateInternal(inflater, R.layout.y4, root, attachToRoot, component);
  }
}
