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

import com.naver.vapp.base.widget.ProfileImageView;
import com.naver.vapp.base.widget.vfan.board.CommentLikeView;
import com.naver.vapp.base.widget.vfan.board.CommentReplyView;
import com.peldatia.vfan.customview.board.NameWithLevelTextView;
import com.google.android.flexbox.FlexboxLayout;
import com.naver.vapp.R;
import com.naver.vapp.ui.comment.StickerImageView;

import tv.vlive.ui.viewmodel.UnsentViewModel;

/**
 * Base binding for the unsent-comment row layout. It holds the views that have ids and the two
 * bindable variables. The generated implementation fills in the setters.
 */
public abstract class ViewPostCommentUnsentBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final ImageView badgeImage;
  /**
   * The celebComment and viewModel fields are written by the implementation's setters, which also
   * raise the dirty bits and request a rebind.
   */
  @Bindable
  protected boolean mCelebComment;
  @NonNull
  public final TextView contentText;
  @Bindable
  protected UnsentViewModel mViewModel;
  @NonNull
  public final RelativeLayout rootLayout;
  @NonNull
  public final CommentLikeView likeView;
  @NonNull
  public final CommentReplyView replyView;
  @NonNull
  public final RelativeLayout nameLayout;
  @NonNull
  public final ProfileImageView profileImage;
  @NonNull
  public final ImageView menuButton;
  @NonNull
  public final NameWithLevelTextView nameView;
  @NonNull
  public final LinearLayout commentLayout;
  @NonNull
  public final FlexboxLayout reactionLayout;
  @NonNull
  public final ImageView unfoldIcon;
  @NonNull
  public final FrameLayout stickerContainer;
  @NonNull
  public final StickerImageView stickerView;
  @NonNull
  public final TextView timeText;
  @NonNull
  public final TextView statusText;
  @NonNull
  public final RelativeLayout footerLayout;

  /**
   * _localFieldCount is the number of observable fields the implementation tracks. The views
   * arrive already cast from the mapped bindings array.
   */
  protected ViewPostCommentUnsentBinding(final Object _bindingComponent, final View _root,
      final int _localFieldCount, final ImageView badgeImage, final TextView contentText,
      final RelativeLayout rootLayout,
      final CommentLikeView likeView, final CommentReplyView replyView,
      final RelativeLayout nameLayout,
      final ProfileImageView profileImage, final ImageView menuButton,
      final NameWithLevelTextView nameView, final LinearLayout commentLayout,
      final FlexboxLayout reactionLayout, final ImageView unfoldIcon,
      final FrameLayout stickerContainer, final StickerImageView stickerView,
      final TextView timeText, final TextView statusText, final RelativeLayout footerLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.badgeImage = badgeImage;
    this.contentText = contentText;
    this.rootLayout = rootLayout;
    this.likeView = likeView;
    this.replyView = replyView;
    this.nameLayout = nameLayout;
    this.profileImage = profileImage;
    this.menuButton = menuButton;
    this.nameView = nameView;
    this.commentLayout = commentLayout;
    this.reactionLayout = reactionLayout;
    this.unfoldIcon = unfoldIcon;
    this.stickerContainer = stickerContainer;
    this.stickerView = stickerView;
    this.timeText = timeText;
    this.statusText = statusText;
    this.footerLayout = footerLayout;
  }

  /**
   * Implementations must store the model and schedule a rebind. The getter below returns only the
   * last stored value.
   */
  public abstract void setViewModel(@Nullable UnsentViewModel viewModel);

  @Nullable
  public UnsentViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setCelebComment(boolean celebComment);

  public boolean getCelebComment() {
    return mCelebComment;
  }

  /**
   * Uses the process-wide default binding component.
   */
  @NonNull
  public static ViewPostCommentUnsentBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup root, final boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewPostCommentUnsentBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup root, final boolean attachToRoot,
      @Nullable final Object component) {
    // When attachToRoot is true, the inflated view is added to root as well as returned.
    return ((ViewPostCommentUnsentBinding)ViewDataBinding.<ViewPostCommentUnsentBinding>inflateInternal(inflater, R.layout.view_post_comment_unsent, root, attachToRoot, component));
  }

  @NonNull
  public static ViewPostCommentUnsentBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewPostCommentUnsentBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final Object component) {
    // Inflates without a parent, so layout params from a container are not applied.
    return ((ViewPostCommentUnsentBinding)ViewDataBinding.<ViewPostCommentUnsentBinding>inflateInternal(inflater, R.layout.view_post_comment_unsent, null, false, component));
  }

  /**
   * The view must be the root of view_post_comment_unsent. It is checked against that layout id.
   */
  public static ViewPostCommentUnsentBinding bind(@NonNull final View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewPostCommentUnsentBinding bind(@NonNull final View view,
      @Nullable final Object component) {
    return (ViewPostCommentUnsentBinding)ViewDataBinding.bind(component, view, R.layout.view_post_comment_unsent);
  }
}
