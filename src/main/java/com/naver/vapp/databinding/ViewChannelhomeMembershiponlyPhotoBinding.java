package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;
import com.naver.vapp.base.widget.RatioCardView;
import com.naver.vapp.model.vfan.post.Post;

/**
 * Binding base for the membership-only photo post layout, with the same views as the plain
 * membership-only item plus photo and root-layout fields.
 */
public abstract class ViewChannelhomeMembershiponlyPhotoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView photoView;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView commentCountView;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final TextView likeCountView;

  @NonNull
  public final ImageView profileImageView;

  @NonNull
  public final IncludeProfileWithBoardBinding includedProfile;

  @NonNull
  public final RatioCardView thumbnailCard;

  @NonNull
  public final TextView titleView;

  @Bindable
  public Post mPost;

  /**
   * The argument order must match the generated subclass's casts of the mapped view slots, or the
   * views end up in the wrong fields.
   */
  public ViewChannelhomeMembershiponlyPhotoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView photoView, ConstraintLayout rootLayout,
      TextView commentCountView, Guideline startGuideline, Guideline endGuideline,
      TextView likeCountView, ImageView profileImageView,
      IncludeProfileWithBoardBinding includedProfile, RatioCardView thumbnailCard,
      TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.photoView = photoView;
    this.rootLayout = rootLayout;
    this.commentCountView = commentCountView;
    this.startGuideline = startGuideline;
    this.endGuideline = endGuideline;
    this.likeCountView = likeCountView;
    this.profileImageView = profileImageView;
    this.includedProfile = includedProfile;
    this.thumbnailCard = thumbnailCard;
    this.titleView = titleView;
  }

  /**
   * Implementations mark the post dirty and request a rebind; the views change only when bindings
   * next execute.
   */
  public abstract void setPost(@Nullable Post post);

  @Nullable
  public Post getPost() {
    return mPost;
  }

  @NonNull
  public static ViewChannelhomeMembershiponlyPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewChannelhomeMembershiponlyPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewChannelhomeMembershiponlyPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ViewChannelhomeMembershiponlyPhotoBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_channelhome_membershiponly_photo, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ViewChannelhomeMembershiponlyPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ViewChannelhomeMembershiponlyPhotoBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_channelhome_membershiponly_photo, null, false, component);
  }

  public static ViewChannelhomeMembershiponlyPhotoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewChannelhomeMembershiponlyPhotoBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must have been inflated from view_channelhome_membershiponly_photo, or the layout
    // check in bind fails.
    return (ViewChannelhomeMembershiponlyPhotoBinding)bind(component, view, R.layout.view_channelhome_membershiponly_photo);
  }
}
