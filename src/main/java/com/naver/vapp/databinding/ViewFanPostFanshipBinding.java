/*
 * Declares the view references and binding variables of the view_fan_post_fanship layout: fifteen
 * views handed in by a subclass constructor, plus a presenter listener and a fan post view model.
 * The two variables are @Bindable fields. Their setters are abstract, so the concrete binding
 * decides how a new value is stored and rebound, while the getters here return the current field.
 * The static inflate and bind overloads fill in the default component when none is given and
 * delegate to ViewDataBinding with R.layout.view_fan_post_fanship.
 */
package com.naver.vapp.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.naver.vapp.R;
import com.naver.vapp.generated.callback.OnClickListener;
import com.naver.vapp.ui.widget.AlphaPressedConstraintLayout;
import com.naver.vapp.ui.widget.AlphaPressedFrameLayout;
import com.naver.vapp.base.widget.FeedBodyTextView;
import tv.vlive.ui.binding.Converter;
import com.naver.vapp.base.ImageTransform;
import tv.vlive.ui.presenter.uke.FanPostPresenter;
import tv.vlive.ui.viewmodel.uke.FanPostViewModel;
import tv.vlive.ui.widget.ProfileImageView;

/**
 * Views and variables of layout view_fan_post_fanship, bound by ViewFanPostFanshipBindingImpl.
 */
public abstract class ViewFanPostFanshipBinding extends ViewDataBinding {
  /**
   * The badge image sits inside badgeLayout, so callers can toggle the layout to show or hide the
   * whole badge.
   */
  @NonNull
  public final ImageView badgeImageView;
  @NonNull
  public final FrameLayout badgeLayout;
  @NonNull
  public final LinearLayout channel_name_layout;
  @NonNull
  public final ImageView iconImageView;
  @NonNull
  public final LinearLayout buttonLayout;
  /**
   * rootLayout is an AlphaPressedConstraintLayout rather than a plain ConstraintLayout.
   */
  @NonNull
  public final AlphaPressedConstraintLayout rootLayout;
  /**
   * Despite its name, this field holds a FrameLayout container, not an ImageView.
   */
  @NonNull
  public final FrameLayout imageView;
  @NonNull
  public final AlphaPressedFrameLayout mediaLayout;
  /**
   * mediaText is a LinearLayout, while its sibling mediaText2 is a FeedBodyTextView.
   */
  @NonNull
  public final LinearLayout mediaText;
  @NonNull
  public final FeedBodyTextView mediaText2;
  @NonNull
  public final TextView nameText;
  @NonNull
  public final TextView nameText2;
  @NonNull
  public final ProfileImageView profileImage;
  /**
   * A plain View, so only generic view properties are available on it.
   */
  @NonNull
  public final View title_divider;
  @NonNull
  public final TextView timeText;
  @Bindable
  protected FanPostPresenter.Listener mListener;

  @Bindable
  protected FanPostViewModel mViewModel;

  /**
   * Fifteen views arrive positionally and each is stored as-is, so a caller must pass them in
   * exactly this parameter order.
   */
  protected ViewFanPostFanshipBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView badgeImageView, FrameLayout badgeLayout, LinearLayout channel_name_layout, ImageView iconImageView, LinearLayout buttonLayout, AlphaPressedConstraintLayout rootLayout, FrameLayout imageView, AlphaPressedFrameLayout mediaLayout, LinearLayout mediaText, FeedBodyTextView mediaText2, TextView nameText, TextView nameText2, ProfileImageView profileImage, View title_divider, TextView timeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.badgeImageView = badgeImageView;
    this.badgeLayout = badgeLayout;
    this.channel_name_layout = channel_name_layout;
    this.iconImageView = iconImageView;
    this.buttonLayout = buttonLayout;
    this.rootLayout = rootLayout;
    this.imageView = imageView;
    this.mediaLayout = mediaLayout;
    this.mediaText = mediaText;
    this.mediaText2 = mediaText2;
    this.nameText = nameText;
    this.nameText2 = nameText2;
    this.profileImage = profileImage;
    this.title_divider = title_divider;
    this.timeText = timeText;
  }

  /**
   * Abstract: the concrete binding stores the listener and schedules the rebind.
   */
  public abstract void setListener(@Nullable FanPostPresenter.Listener listener);

  @Nullable
  public FanPostPresenter.Listener getListener() {
    // Returns the last stored listener, or null if none has been set.
    return mListener;
  }

  /**
   * Abstract for the same reason as setListener: storing the model and triggering a rebind belong
   * to the concrete binding.
   */
  public abstract void setViewModel(@Nullable FanPostViewModel viewModel);

  @Nullable
  public FanPostViewModel getViewModel() {
    // Returns the current model, or null before setViewModel.
    return mViewModel;
  }

  @NonNull
  public static ViewFanPostFanshipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component to the caller's parent and attach flag.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewFanPostFanshipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The parent supplies layout params, and attachToRoot decides whether the inflated view is
    // also added to it.
    return ViewDataBinding.<ViewFanPostFanshipBinding>inflateInternal(inflater, R.layout.view_fan_post_fanship, root, attachToRoot, component);
  }

  @NonNull
  public static ViewFanPostFanshipBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewFanPostFanshipBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and attachToRoot false, the returned view is detached and its root layout
    // params are not resolved.
    return ViewDataBinding.<ViewFanPostFanshipBinding>inflateInternal(inflater, R.layout.view_fan_post_fanship, null, false, component);
  }

  public static ViewFanPostFanshipBinding bind(@NonNull View view) {
    // Wraps an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewFanPostFanshipBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets ViewDataBinding construct the matching concrete binding. The cast then
    // narrows the result to this type.
    return (ViewFanPostFanshipBinding) bind(component, view, R.layout.view_fan_post_fanship);
  }
}
