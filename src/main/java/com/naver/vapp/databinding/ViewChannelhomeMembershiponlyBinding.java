package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;
import com.naver.vapp.base.widget.RatioCardView;
import com.naver.vapp.model.vfan.post.Post;

/**
 * Binding base for the channel-home membership-only post layout: holds the views that have ids and
 * the bindable post, which subclasses push into the views.
 */
public abstract class ViewChannelhomeMembershiponlyBinding extends ViewDataBinding {
  @NonNull
  public final TextView commentCountView;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final TextView likeCountView;

  @NonNull
  public final ImageView badgeImageView;

  @NonNull
  public final IncludeProfileWithBoardBinding includedProfile;

  @NonNull
  public final RatioCardView thumbnailCard;

  @NonNull
  public final ImageView profileImageView;

  @NonNull
  public final TextView titleView;

  @Bindable
  public Post mPost;

  /**
   * The local field count tells the base class how many observables the subclass may register; the
   * view arguments come from the layout's mapped slots.
   */
  public ViewChannelhomeMembershiponlyBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView commentCountView, Guideline startGuideline,
      Guideline endGuideline, TextView likeCountView, ImageView badgeImageView,
      IncludeProfileWithBoardBinding includedProfile, RatioCardView thumbnailCard,
      ImageView profileImageView, TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commentCountView = commentCountView;
    this.startGuideline = startGuideline;
    this.endGuideline = endGuideline;
    this.likeCountView = likeCountView;
    this.badgeImageView = badgeImageView;
    this.includedProfile = includedProfile;
    this.thumbnailCard = thumbnailCard;
    this.profileImageView = profileImageView;
    this.titleView = titleView;
  }

  /**
   * Implementations store the post, mark it dirty and schedule a rebind; the views update on the
   * next pending bind.
   */
  public abstract void setPost(@Nullable Post post);

  @Nullable
  public Post getPost() {
    return mPost;
  }

  @NonNull
  public static ViewChannelhomeMembershiponlyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default DataBindingComponent; the deprecated overloads accept a
    // component explicitly.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewChannelhomeMembershiponlyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewChannelhomeMembershiponlyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params, and the caller adds the view
    // itself.
    return (ViewChannelhomeMembershiponlyBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_channelhome_membershiponly, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ViewChannelhomeMembershiponlyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ViewChannelhomeMembershiponlyBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_channelhome_membershiponly, null, false, component);
  }

  /**
   * Binds a view that is already inflated; it must come from view_channelhome_membershiponly, or
   * the layout check in bind fails.
   */
  public static ViewChannelhomeMembershiponlyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewChannelhomeMembershiponlyBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ViewChannelhomeMembershiponlyBinding)bind(component, view, R.layout.view_channelhome_membershiponly);
  }
}
