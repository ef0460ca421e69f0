/*
 * Holds the views of the home activity layout (a content frame, four tab containers, a tab bar, a
 * broadcast button and a sliding panel), plus three fields with short names. Each is set once in
 * the constructor. There are no bindable variables, so callers use the fields directly. The
 * inflate and bind overloads without a component pass DataBindingUtil's default component on to
 * the deprecated ones, which use layout K.
 */
package com.naver.vapp.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import com.naver.vapp.R;

/**
 * Views and variables of layout K, bound by ActivityHomeBindingImpl.
 */
public abstract class ActivityHomeBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout vn;

  @NonNull
  public final FragmentContainerView RC;

  @NonNull
  public final FragmentContainerView TC;
  /**
   * The first of four FrameLayout containers, one per tab name (feed, discover, store and my).
   * Only their names tell them apart.
   */
  @NonNull
  public final android.widget.FrameLayout feedContainer;
  @NonNull
  public final android.widget.FrameLayout discoverContainer;
  @NonNull
  public final android.widget.FrameLayout storeContainer;
  @NonNull
  public final android.widget.FrameLayout myContainer;
  /**
   * The older home screen's views (tv.vlive.ui.home.HomeActivity): tabBar is its
   * tv.vlive.ui.home.HomeBottomView and panelLayout its tv.vlive.ui.widget.SlidingUpPanelLayout,
   * held under their framework supertypes.
   */
  @NonNull
  public final android.widget.RelativeLayout tabBar;
  @NonNull
  public final android.widget.FrameLayout broadcastButton;
  /**
   * Typed as ViewGroup, so any panel-specific call needs a cast to the class named in the comment
   * above.
   */
  @NonNull
  public final android.view.ViewGroup panelLayout;
  @NonNull
  public final android.widget.FrameLayout panelContainer;
  @NonNull
  public final android.widget.FrameLayout contentLayout;

  /**
   * Fields are assigned in a different order from the parameters, but each matches by name, so the
   * assignment order has no effect. Callers must still keep the parameter order.
   */
  protected ActivityHomeBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout vn, FragmentContainerView RC, FragmentContainerView TC, android.widget.FrameLayout feedContainer, android.widget.FrameLayout discoverContainer, android.widget.FrameLayout storeContainer, android.widget.FrameLayout myContainer, android.widget.RelativeLayout tabBar, android.widget.FrameLayout broadcastButton, android.view.ViewGroup panelLayout, android.widget.FrameLayout panelContainer, android.widget.FrameLayout contentLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.feedContainer = feedContainer;
    this.discoverContainer = discoverContainer;
    this.storeContainer = storeContainer;
    this.myContainer = myContainer;
    this.tabBar = tabBar;
    this.broadcastButton = broadcastButton;
    this.panelLayout = panelLayout;
    this.panelContainer = panelContainer;
    this.contentLayout = contentLayout;
    this.vn = vn;
    this.RC = RC;
    this.TC = TC;
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot false leaves adding the view to the caller, and root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates layout K through inflateInternal, which builds the matching binding subclass.
    return ViewDataBinding.<ActivityHomeBinding>inflateInternal(inflater, R.layout.K, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No root is given, so the layout is inflated detached and the caller must attach its root
    // view.
    return ViewDataBinding.<ActivityHomeBinding>inflateInternal(inflater, R.layout.K, null, false, component);
  }

  public static ActivityHomeBinding bind(@NonNull View view) {
    // Binds an existing view, which must be the root of an inflated layout K. The result is cast
    // to this class.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHomeBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityHomeBinding) bind(component, view, R.layout.K);
  }
}
