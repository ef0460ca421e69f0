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

import tv.vlive.ui.presenter.uke.FanPostPresenter;
import tv.vlive.ui.viewmodel.uke.FanPostViewModel;
import tv.vlive.ui.widget.ProfileImageView;

/**
 * Binding for the fan post layout: sixteen view fields plus a bindable listener and view model.
 */
public abstract class ViewFanPostBinding extends ViewDataBinding {
  @NonNull
  public final ImageView thumbnailImage;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final ImageView attachmentImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final AlphaPressedConstraintLayout postContainer;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final AlphaPressedFrameLayout pressableContainer;

  @NonNull
  public final LinearLayout actionLayout;

  @NonNull
  public final FeedBodyTextView bodyText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final ProfileImageView profileImage;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView countText;

  /**
   * Read by the generated subclass when it rebinds.
   */
  @Bindable
  protected FanPostPresenter.Listener mListener;

  @Bindable
  protected FanPostViewModel mViewModel;

  /**
   * The generated subclass must pass the sixteen views in exactly this order; every one is
   * expected to be non-null.
   */
  protected ViewFanPostBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView thumbnailImage, LinearLayout contentLayout, LinearLayout footerLayout,
      ImageView attachmentImage, TextView titleText, LinearLayout headerLayout,
      AlphaPressedConstraintLayout postContainer, FrameLayout frameContainer,
      AlphaPressedFrameLayout pressableContainer, LinearLayout actionLayout,
      FeedBodyTextView bodyText, TextView dateText, TextView nameText, ProfileImageView profileImage,
      View divider, TextView countText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.thumbnailImage = thumbnailImage;
    this.contentLayout = contentLayout;
    this.footerLayout = footerLayout;
    this.attachmentImage = attachmentImage;
    this.titleText = titleText;
    this.headerLayout = headerLayout;
    this.postContainer = postContainer;
    this.frameContainer = frameContainer;
    this.pressableContainer = pressableContainer;
    this.actionLayout = actionLayout;
    this.bodyText = bodyText;
    this.dateText = dateText;
    this.nameText = nameText;
    this.profileImage = profileImage;
    this.divider = divider;
    this.countText = countText;
  }

  /**
   * Implemented by the generated subclass; setting it schedules a rebind.
   */
  public abstract void setListener(@Nullable FanPostPresenter.Listener listener);

  @Nullable
  public FanPostPresenter.Listener getListener() {
    return mListener;
  }

  /**
   * Implemented by the generated subclass, which marks the view model dirty and schedules a
   * rebind.
   */
  public abstract void setViewModel(@Nullable FanPostViewModel viewModel);

  @Nullable
  public FanPostViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Passing attachToRoot true with a null root has nothing to attach to.
   */
  @NonNull
  @Deprecated
  public static ViewFanPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewFanPostBinding>inflateInternal(inflater, R.layout.view_fan_post, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ViewFanPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewFanPostBinding>inflateInternal(inflater, R.layout.view_fan_post, null, false, component);
  }

  @NonNull
  public static ViewFanPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewFanPostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Throws if the view was not inflated from view_fan_post.
   */
  public static ViewFanPostBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewFanPostBinding bind(@NonNull View view, @Nullable Object component) {
    // The component is passed first to the inherited lookup that matches the view to this layout
    // id.
    return (ViewFanPostBinding)bind(component, view, R.layout.view_fan_post);
  }
}
