/*
 * Gives typed access to eight views of fragment_main_account, including the root FrameLayout as
 * rootLayout, plus static factories that inflate that layout or wrap an existing view of it. The
 * overloads without a component argument pass DataBindingUtil's default component to the
 * deprecated ones, which call ViewDataBinding.inflateInternal or bind with
 * R.layout.fragment_main_account. No bindable variables are declared, so callers work directly
 * with the fields.
 */
package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.naver.vapp.R;

/**
 * Base type handed to callers; FragmentMainAccountBindingImpl supplies the views and the rebind
 * logic.
 */
public abstract class FragmentMainAccountBinding extends ViewDataBinding {
  /**
   * The same view that getRoot() returns, since the subclass passes the root slot here.
   */
  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final ImageView searchImageView;

  @NonNull
  public final ImageView notificationBtn;

  @NonNull
  public final View myPushDot;

  @NonNull
  public final ProgressBar loadingView;

  /**
   * A FrameLayout despite its name, so only ViewGroup operations apply to it.
   */
  @NonNull
  public final FrameLayout accountErrorFragment;

  /**
   * Parameter order must match the subclass's slot order: rootLayout is slot 0, then recyclerView
   * through accountErrorFragment in slots 1 to 7.
   */
  protected FragmentMainAccountBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout rootLayout, RecyclerView recyclerView, RelativeLayout titleLayout, ImageView searchImageView, ImageView notificationBtn, View myPushDot, ProgressBar loadingView, FrameLayout accountErrorFragment) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.recyclerView = recyclerView;
    this.titleLayout = titleLayout;
    this.searchImageView = searchImageView;
    this.notificationBtn = notificationBtn;
    this.myPushDot = myPushDot;
    this.loadingView = loadingView;
    this.accountErrorFragment = accountErrorFragment;
  }

  @NonNull
  public static FragmentMainAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // A non-null root lends layout params; attachToRoot true also adds the inflated view to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMainAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMainAccountBinding>inflateInternal(inflater, R.layout.fragment_main_account, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMainAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMainAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent, so rootLayout is detached and the XML root's layout_ attributes
    // are not applied.
    return ViewDataBinding.<FragmentMainAccountBinding>inflateInternal(inflater, R.layout.fragment_main_account, null, false, component);
  }

  public static FragmentMainAccountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMainAccountBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a view already inflated from fragment_main_account.
    return (FragmentMainAccountBinding)bind(component, view, R.layout.fragment_main_account);
  }
}
