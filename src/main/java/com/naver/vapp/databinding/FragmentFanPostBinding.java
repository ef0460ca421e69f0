package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.naver.vapp.R;

import tv.vlive.ui.widget.ProfileImageView;
import tv.vlive.ui.widget.PullToRefreshLayout;
import tv.vlive.ui.widget.RefreshView;

/**
 * Binding for R.layout.fragment_fan_post: one final field per view with an id, fixed at
 * construction. The layout has no variables, so after inflation it only gives typed access to
 * views.
 */
public abstract class FragmentFanPostBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout accountErrorFragment;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final TextView channelsTextView;

  @NonNull
  public final ProfileImageView largeProfileImage;

  @NonNull
  public final TextView largeUserName;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final FrameLayout loadingView;

  @NonNull
  public final PullToRefreshLayout pullToRefresh;

  @NonNull
  public final RefreshView refreshView;

  @NonNull
  public final ProfileImageView smallProfileImage;

  @NonNull
  public final TextView smallUserName;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final CollapsingToolbarLayout toolBarLayout;

  @NonNull
  public final ImageView toolbarGradation;

  /**
   * Subclasses pass views in this exact parameter order; swapping two views of the same type, such
   * as the two ProfileImageViews or three TextViews, compiles but wires the wrong view to a field.
   */
  protected FragmentFanPostBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                   FrameLayout accountErrorFragment, AppBarLayout appBar,
                                   ImageView backIcon, TextView channelsTextView,
                                   ProfileImageView largeProfileImage, TextView largeUserName,
                                   RecyclerView list, FrameLayout loadingView,
                                   PullToRefreshLayout pullToRefresh, RefreshView refreshView,
                                   ProfileImageView smallProfileImage, TextView smallUserName,
                                   Toolbar toolBar, CollapsingToolbarLayout toolBarLayout,
                                   ImageView toolbarGradation) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accountErrorFragment = accountErrorFragment;
    this.appBar = appBar;
    this.backIcon = backIcon;
    this.channelsTextView = channelsTextView;
    this.largeProfileImage = largeProfileImage;
    this.largeUserName = largeUserName;
    this.list = list;
    this.loadingView = loadingView;
    this.pullToRefresh = pullToRefresh;
    this.refreshView = refreshView;
    this.smallProfileImage = smallProfileImage;
    this.smallUserName = smallUserName;
    this.toolBar = toolBar;
    this.toolBarLayout = toolBarLayout;
    this.toolbarGradation = toolbarGradation;
  }

  /**
   * Uses the default component, so any binding adapters registered through DataBindingUtil apply;
   * attachToRoot is honoured only when root is non-null.
   */
  @NonNull
  public static FragmentFanPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Explicit component variant; the component must match what the generated mapper expects, or
   * inflateInternal cannot build this binding.
   */
  @NonNull
  @Deprecated
  public static FragmentFanPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentFanPostBinding>inflateInternal(inflater, R.layout.fragment_fan_post, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller adds the returned root view to a
   * hierarchy itself.
   */
  @NonNull
  public static FragmentFanPostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFanPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentFanPostBinding>inflateInternal(inflater, R.layout.fragment_fan_post, null, false, component);
  }

  /**
   * Binds to a view already inflated from fragment_fan_post; a view from any other layout does not
   * yield this type.
   */
  public static FragmentFanPostBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast holds only because the layout id passed here selects the FragmentFanPostBindingImpl
   * mapping.
   */
  @Deprecated
  public static FragmentFanPostBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentFanPostBinding)bind(component, view, R.layout.fragment_fan_post);
  }
}
