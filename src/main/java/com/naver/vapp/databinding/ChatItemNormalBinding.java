package com.naver.vapp.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.ui.widget.AlphaPressedImageView;
import com.naver.vapp.ui.widget.AlphaPressedTextView;

import tv.vlive.ui.comment.CommentView;

/**
 * Base binding holding the views of the normal chat item layout and the bindable
 * CommentView.Model.
 */
public abstract class ChatItemNormalBinding extends ViewDataBinding {
  @NonNull
  public final ImageView profileImage;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView levelText;

  @NonNull
  public final AlphaPressedTextView nameText;

  @NonNull
  public final AlphaPressedImageView sendFailImage;

  @NonNull
  public final ProgressBar sendingProgress;

  @NonNull
  public final ImageView stickerImage;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final Barrier titleBarrier;

  /**
   * Bindable model variable; subclasses rebind the name and profile visibility from it.
   */
  @Bindable
  protected CommentView.Model model;

  /**
   * Views arrive already resolved from the layout; this constructor only stores them, and every
   * field is expected to be non-null.
   */
  protected ChatItemNormalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView profileImage, ConstraintLayout rootLayout, LinearLayout contentLayout, View divider,
      TextView levelText, AlphaPressedTextView nameText, AlphaPressedImageView sendFailImage,
      ProgressBar sendingProgress, ImageView stickerImage, TextView messageText,
      Barrier titleBarrier) {
    super(_bindingComponent, _root, _localFieldCount);
    this.profileImage = profileImage;
    this.rootLayout = rootLayout;
    this.contentLayout = contentLayout;
    this.divider = divider;
    this.levelText = levelText;
    this.nameText = nameText;
    this.sendFailImage = sendFailImage;
    this.sendingProgress = sendingProgress;
    this.stickerImage = stickerImage;
    this.messageText = messageText;
    this.titleBarrier = titleBarrier;
  }
}
