package com.naver.vapp.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.legacy.widget.Space;

import com.naver.vapp.ui.widget.AlphaPressedLinearLayout;

import tv.vlive.ui.channelhome.ChannelHomeViewModel;
import tv.vlive.ui.widget.TopCropImageView;

/**
 * Binding for the channel-plus header view; views are fixed at construction and the view model is
 * the only bindable variable.
 */
public abstract class ChhomeChplusHeaderViewBinding extends ViewDataBinding {
  @NonNull
  public final Space bottomPadding;

  @NonNull
  public final View badge;

  @NonNull
  public final TopCropImageView thumbnail;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final AlphaPressedLinearLayout pressableLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final ImageView profileImage;

  @NonNull
  public final Space profileImageSpace;

  @Bindable
  protected ChannelHomeViewModel viewModel;

  /**
   * The local field count passed to the superclass must match the number of observables the
   * subclass registers, six in the Impl.
   */
  protected ChhomeChplusHeaderViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Space bottomPadding, View badge, TopCropImageView thumbnail, ConstraintLayout container,
      AlphaPressedLinearLayout pressableLayout, TextView titleText, TextView statusText,
      ImageView profileImage, Space profileImageSpace) {
    // The superclass must be set up before any view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomPadding = bottomPadding;
    this.badge = badge;
    this.thumbnail = thumbnail;
    this.container = container;
    this.pressableLayout = pressableLayout;
    this.titleText = titleText;
    this.statusText = statusText;
    this.profileImage = profileImage;
    this.profileImageSpace = profileImageSpace;
  }
}
