package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;
import com.naver.vapp.base.widget.ProfileImageView;
import com.naver.vapp.ui.playback.component.info.item.RepresentativeCommentItemData;

/**
 * Binding for the playback info comment layout: it holds the profile image, nickname, creation
 * time and comment text views, and the comment item they show.
 */
public abstract class LayoutPlaybackInfoCommentBinding extends ViewDataBinding {
  @NonNull
  public final ProfileImageView profileImage;

  @NonNull
  public final TextView textComment;

  @NonNull
  public final TextView textCreateAt;

  @NonNull
  public final TextView textNickName;

  @Bindable
  public RepresentativeCommentItemData mRepresentativeComment;

  public LayoutPlaybackInfoCommentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProfileImageView profileImage, TextView textComment, TextView textCreateAt, TextView textNickName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.profileImage = profileImage;
    this.textComment = textComment;
    this.textCreateAt = textCreateAt;
    this.textNickName = textNickName;
  }

  /**
   * Implementations mark the binding dirty and request a rebind, so the views change after the
   * next bindings pass rather than during this call.
   */
  public abstract void setRepresentativeComment(@Nullable RepresentativeCommentItemData RepresentativeComment);

  @Nullable
  public RepresentativeCommentItemData getRepresentativeComment() {
    return mRepresentativeComment;
  }

  @NonNull
  public static LayoutPlaybackInfoCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the process-wide default binding component, so binding adapters resolve the same way as
    // in every other binding.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutPlaybackInfoCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params and the caller adds the view
    // itself.
    return ViewDataBinding.<LayoutPlaybackInfoCommentBinding>inflateInternal(inflater, R.layout.K9, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutPlaybackInfoCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutPlaybackInfoCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the root view gets no layout params from a container.
    return ViewDataBinding.<LayoutPlaybackInfoCommentBinding>inflateInternal(inflater, R.layout.K9, null, false, component);
  }

  public static LayoutPlaybackInfoCommentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutPlaybackInfoCommentBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of this same layout, because the layout id picks which binding
    // class is built.
    return (LayoutPlaybackInfoCommentBinding)bind(component, view, R.layout.K9);
  }
}
