package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.naver.vapp.R;

import tv.vlive.ui.dialog.LoadingView;
import tv.vlive.ui.home.account.PushCenterFragment;

/**
 * Binding for R.layout.fragment_notification_center; the view fields are filled once in the
 * constructor and never change afterward.
 */
public abstract class FragmentNotificationCenterBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backButton;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final FrameLayout errorFragmentContainer;

  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout titleArea;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final TextView titleTextView;

  /**
   * Held here so the getter works; only the subclass setter also marks the binding dirty and
   * requests a rebind.
   */
  @Bindable
  protected PushCenterFragment pushCenterFragment;

  /**
   * The subclass supplies each view in this exact parameter order, and a reordering would silently
   * store the wrong view in a field.
   */
  protected FragmentNotificationCenterBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView backButton, RelativeLayout contentLayout,
      FrameLayout errorFragmentContainer, LoadingView loadingView, RecyclerView recyclerView,
      LinearLayout titleArea, RelativeLayout titleLayout, TextView titleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.contentLayout = contentLayout;
    this.errorFragmentContainer = errorFragmentContainer;
    this.loadingView = loadingView;
    this.recyclerView = recyclerView;
    this.titleArea = titleArea;
    this.titleLayout = titleLayout;
    this.titleTextView = titleTextView;
  }

  public abstract void setPushCenterFragment(@Nullable PushCenterFragment pushCenterFragment);

  @Nullable
  public PushCenterFragment getPushCenterFragment() {
    return pushCenterFragment;
  }

  /**
   * Inflates with the default binding component; with attachToRoot false, root only supplies
   * layout params.
   */
  @NonNull
  public static FragmentNotificationCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentNotificationCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentNotificationCenterBinding>inflateInternal(inflater, R.layout.fragment_notification_center, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentNotificationCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes a null parent and attachToRoot false, so the returned root view is not attached to
   * anything.
   */
  @Deprecated
  @NonNull
  public static FragmentNotificationCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentNotificationCenterBinding>inflateInternal(inflater, R.layout.fragment_notification_center, null, false, component);
  }

  /**
   * The view must be the root of a fragment_notification_center layout, since bind checks it
   * against that layout id.
   */
  public static FragmentNotificationCenterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNotificationCenterBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentNotificationCenterBinding)bind(component, view, R.layout.fragment_notification_center);
  }
}
