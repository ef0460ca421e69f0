package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;
import com.naver.vapp.base.widget.ProfileImageView;
import com.naver.vapp.base.widget.StickerImageView;
import com.naver.vapp.base.widget.vfan.board.CommentBodyTextView;
import com.naver.vapp.model.vfan.comment.Comment;

/**
 * Base binding for the reply row layout; holds the views by id and the bound comment, and offers
 * inflate and bind factories that all use the same layout resource.
 */
public abstract class ItemReplyBinding extends ViewDataBinding {
  @NonNull
  public final Barrier barrierLeft;

  @NonNull
  public final View btnTranslate;

  @NonNull
  public final ImageView cbReplyLike;

  @NonNull
  public final FrameLayout containerProfile;

  @NonNull
  public final ImageView imgMore;

  @NonNull
  public final ProfileImageView imgProfile;

  @NonNull
  public final StickerImageView imgSticker;

  @NonNull
  public final ConstraintLayout layoutRoot;

  @NonNull
  public final CommentBodyTextView tvBody;

  @NonNull
  public final TextView tvCommentPostingTime;

  @NonNull
  public final TextView tvCreateAuthorVNumber;

  @NonNull
  public final TextView tvFanshipBadge;

  @NonNull
  public final TextView tvModified;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvReplyLikeCount;

  @NonNull
  public final TextView tvWriteReply;

  /**
   * Written by the setter in the implementing class; read back by getComment and by
   * executeBindings.
   */
  @Bindable
  public Comment mComment;

  public ItemReplyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier barrierLeft, View btnTranslate, ImageView cbReplyLike, FrameLayout containerProfile,
      ImageView imgMore, ProfileImageView imgProfile, StickerImageView imgSticker,
      ConstraintLayout layoutRoot, CommentBodyTextView tvBody, TextView tvCommentPostingTime,
      TextView tvCreateAuthorVNumber, TextView tvFanshipBadge, TextView tvModified, TextView tvName,
      TextView tvReplyLikeCount, TextView tvWriteReply) {
    // The local field count is passed straight to ViewDataBinding; the implementation passes 0, so
    // no observable fields are watched.
    super(_bindingComponent, _root, _localFieldCount);
    this.barrierLeft = barrierLeft;
    this.btnTranslate = btnTranslate;
    this.cbReplyLike = cbReplyLike;
    this.containerProfile = containerProfile;
    this.imgMore = imgMore;
    this.imgProfile = imgProfile;
    this.imgSticker = imgSticker;
    this.layoutRoot = layoutRoot;
    this.tvBody = tvBody;
    this.tvCommentPostingTime = tvCommentPostingTime;
    this.tvCreateAuthorVNumber = tvCreateAuthorVNumber;
    this.tvFanshipBadge = tvFanshipBadge;
    this.tvModified = tvModified;
    this.tvName = tvName;
    this.tvReplyLikeCount = tvReplyLikeCount;
    this.tvWriteReply = tvWriteReply;
  }

  public abstract void setComment(@Nullable Comment comment);

  @Nullable
  public Comment getComment() {
    return mComment;
  }

  @NonNull
  public static ItemReplyBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default binding component; the overloads below differ only in parent and attach
    // handling.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemReplyBinding>inflateInternal(inflater, R.layout.o8, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemReplyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent and attachToRoot false, layout params of the root are not resolved against a
    // container.
    return ViewDataBinding.<ItemReplyBinding>inflateInternal(inflater, R.layout.o8, null, false, component);
  }

  public static ItemReplyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemReplyBinding bind(@NonNull View view, @Nullable Object component) {
    // Fails if the view was not inflated from this same layout.
    return (ItemReplyBinding)bind(component, view, R.layout.o8);
  }
}
