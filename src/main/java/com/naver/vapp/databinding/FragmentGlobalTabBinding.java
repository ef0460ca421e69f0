package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.naver.vapp.R;
import com.naver.vapp.ui.widget.AlphaPressedTextView;
import com.naver.vapp.base.widget.BottomMenuView;

/**
 * Binding for layout y2: holds the five views with ids and exposes the standard inflate and bind
 * entry points.
 */
public abstract class FragmentGlobalTabBinding extends ViewDataBinding {
  @NonNull
  public final AlphaPressedTextView bottomLogin;

  @NonNull
  public final View bottomMenuShadow;

  @NonNull
  public final BottomMenuView bottomView;

  @NonNull
  public final FrameLayout loginHolder;

  @NonNull
  public final FragmentContainerView navGlobalContainer;

  /**
   * Each view reference is fixed at construction; the subclass passes them in already cast from
   * the mapped bindings array.
   */
  public FragmentGlobalTabBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AlphaPressedTextView bottomLogin, View bottomMenuShadow, BottomMenuView bottomView,
      FrameLayout loginHolder, FragmentContainerView navGlobalContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomLogin = bottomLogin;
    this.bottomMenuShadow = bottomMenuShadow;
    this.bottomView = bottomView;
    this.loginHolder = loginHolder;
    this.navGlobalContainer = navGlobalContainer;
  }

  @NonNull
  public static FragmentGlobalTabBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the app-wide default binding component so callers need not supply one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentGlobalTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGlobalTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflation goes through the layout id, so the layout must stay a data binding layout or this
    // cast fails.
    return ViewDataBinding.<FragmentGlobalTabBinding>inflateInternal(inflater, R.layout.y2, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentGlobalTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentGlobalTabBinding>inflateInternal(inflater, R.layout.y2, null, false, component);
  }

  public static FragmentGlobalTabBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGlobalTabBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view; the view must come from layout y2.
    return (FragmentGlobalTabBinding)bind(component, view, R.layout.y2);
  }
}
