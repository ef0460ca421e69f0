package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.base.widget.ProfileImageView;
import com.naver.vapp.base.widget.vfan.board.CommentBodyTextView;
import com.naver.vapp.base.widget.vfan.board.CommentLikeView;
import com.naver.vapp.base.widget.vfan.board.CommentReplyView;
import com.google.android.flexbox.FlexboxLayout;
import com.naver.vapp.R;
import com.naver.vapp.ui.comment.StickerImageView;

import tv.vlive.ui.viewmodel.CommentViewModel;

/**
 * Holds the views of view_post_comment plus two bindable values: a CommentViewModel and a
 * highlighted flag.
 */
public abstract class ViewPostCommentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView badgeImage;

  @NonNull
  public final CommentBodyTextView bodyText;

  @NonNull
  public final RelativeLayout replyContainer;

  @NonNull
  public final CommentLikeView likeView;

  @NonNull
  public final CommentReplyView replyView;

  @NonNull
  public final ImageView deleteImage;

  @NonNull
  public final ProfileImageView profileImage;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final FlexboxLayout tagLayout;

  @NonNull
  public final ImageView stickerIcon;

  @NonNull
  public final View spacer;

  @NonNull
  public final StickerImageView stickerImage;

  @NonNull
  public final TextView likeCountText;

  @NonNull
  public final TextView replyCountText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final RelativeLayout footerLayout;

  @NonNull
  public final View bottomDivider;

  @Bindable
  protected CommentViewModel mViewModel;

  /**
   * Primitive, so it reads false until setCelebComment is first called.
   */
  @Bindable
  protected boolean mCelebComment;

  /**
   * Views are assigned by position. Several share a type (ImageView, TextView, View,
   * RelativeLayout), so a swapped argument compiles but binds the wrong view.
   */
  protected ViewPostCommentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView badgeImage, CommentBodyTextView bodyText, RelativeLayout replyContainer,
      CommentLikeView likeView, CommentReplyView replyView, ImageView deleteImage,
      ProfileImageView profileImage, RelativeLayout headerLayout, TextView nameText, View divider,
      TextView dateText, ConstraintLayout rootLayout, FlexboxLayout tagLayout,
      ImageView stickerIcon, View spacer, StickerImageView stickerImage, TextView likeCountText,
      TextView replyCountText, TextView timeText, RelativeLayout footerLayout, View bottomDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.badgeImage = badgeImage;
    this.bodyText = bodyText;
    this.replyContainer = replyContainer;
    this.likeView = likeView;
    this.replyView = replyView;
    this.deleteImage = deleteImage;
    this.profileImage = profileImage;
    this.headerLayout = headerLayout;
    this.nameText = nameText;
    this.divider = divider;
    this.dateText = dateText;
    this.rootLayout = rootLayout;
    this.tagLayout = tagLayout;
    this.stickerIcon = stickerIcon;
    this.spacer = spacer;
    this.stickerImage = stickerImage;
    this.likeCountText = likeCountText;
    this.replyCountText = replyCountText;
    this.timeText = timeText;
    this.footerLayout = footerLayout;
    this.bottomDivider = bottomDivider;
  }

  /**
   * Returns the stored field, which is false before any set.
   */
  public boolean getCelebComment() {
    return mCelebComment;
  }

  /**
   * Implementations must store the value in mCelebComment, because getCelebComment reads that field.
   */
  public abstract void setCelebComment(boolean celebComment);

  @Nullable
  public CommentViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Likewise implementations must store viewModel, which getViewModel returns; it stays null until
   * set.
   */
  public abstract void setViewModel(@Nullable CommentViewModel viewModel);

  @NonNull
  public static ViewPostCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewPostCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
    return (ViewPostCommentBinding)ViewDataBinding.<ViewPostCommentBinding>inflateInternal(inflater, R.layout.view_post_comment, parent, attachToParent, bindingComponent);
  }

  @NonNull
  public static ViewPostCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewPostCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent, so the root is not attached anywhere.
    return (ViewPostCommentBinding)ViewDataBinding.<ViewPostCommentBinding>inflateInternal(inflater, R.layout.view_post_comment, null, false, bindingComponent);
  }

  public static ViewPostCommentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewPostCommentBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // view must be the root of a view_post_comment layout.
    return (ViewPostCommentBinding)bind(bindingComponent, view, R.layout.view_post_comment);
  }
}
