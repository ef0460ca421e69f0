package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.base.widget.FeedBodyTextView;
import com.naver.vapp.R;
import com.naver.vapp.ui.widget.AlphaPressedConstraintLayout;
import com.naver.vapp.ui.widget.AlphaPressedFrameLayout;
import com.naver.vapp.ui.widget.AlphaPressedTextView;

import tv.vlive.ui.presenter.CelebPostPresenter;
import tv.vlive.ui.widget.ProfileImageView;

/**
 * Base binding for the view_post_fanship layout. It exposes each view that has an id as a final
 * field, and holds the presenter listener and view model as bindable variables.
 */
public abstract class ViewPostFanshipBinding extends ViewDataBinding {
  @Bindable
  protected CelebPostPresenter.Listener mListener;

  @Bindable
  protected CelebPostPresenter.ViewModel mViewModel;

  @NonNull
  public final LinearLayout containerLayout;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final AlphaPressedConstraintLayout pressableLayout;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final AlphaPressedFrameLayout pressableFrame;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final FeedBodyTextView bodyText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final ProfileImageView profileImage;

  @NonNull
  public final View dividerView;

  @NonNull
  public final AlphaPressedTextView actionText;

  /**
   * The argument order must match the order the implementing subclass casts from its bindings
   * array. Swapping two views of the same type would compile but bind the wrong view.
   */
  protected ViewPostFanshipBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout containerLayout, ImageView iconImage, LinearLayout contentLayout,
      AlphaPressedConstraintLayout pressableLayout, FrameLayout frameContainer,
      AlphaPressedFrameLayout pressableFrame, LinearLayout footerLayout, FeedBodyTextView bodyText,
      TextView titleText, TextView subtitleText, ProfileImageView profileImage, View dividerView,
      AlphaPressedTextView actionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerLayout = containerLayout;
    this.iconImage = iconImage;
    this.contentLayout = contentLayout;
    this.pressableLayout = pressableLayout;
    this.frameContainer = frameContainer;
    this.pressableFrame = pressableFrame;
    this.footerLayout = footerLayout;
    this.bodyText = bodyText;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.profileImage = profileImage;
    this.dividerView = dividerView;
    this.actionText = actionText;
  }

  /**
   * Implemented by the subclass, which stores the value and schedules a rebind. getListener
   * returns the stored value, which may be null.
   */
  public abstract void setListener(@Nullable CelebPostPresenter.Listener Listener);

  @Nullable
  public CelebPostPresenter.Listener getListener() {
    return mListener;
  }

  public abstract void setViewModel(@Nullable CelebPostPresenter.ViewModel ViewModel);

  @Nullable
  public CelebPostPresenter.ViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ViewPostFanshipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, which is null unless the app has set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewPostFanshipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflation goes through the data binding framework, so the class returned is chosen by the
    // layout resource, not by this base type.
    return ViewDataBinding.<ViewPostFanshipBinding>inflateInternal(inflater, R.layout.view_post_fanship, root, attachToRoot, component);
  }

  @NonNull
  public static ViewPostFanshipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewPostFanshipBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ViewPostFanshipBinding>inflateInternal(inflater, R.layout.view_post_fanship, null, false, component);
  }

  public static ViewPostFanshipBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewPostFanshipBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only when the view was inflated from view_post_fanship.
    return (ViewPostFanshipBinding)bind(component, view, R.layout.view_post_fanship);
  }
}
