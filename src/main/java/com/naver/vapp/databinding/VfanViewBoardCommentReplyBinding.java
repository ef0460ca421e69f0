package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.naver.vapp.R;

/**
 * Binding for layout R.layout.xd: a reply count text and icon under a RelativeLayout root.
 */
public final class VfanViewBoardCommentReplyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView replyCountTextView;

  @NonNull
  public final ImageView replyImageView;

  private VfanViewBoardCommentReplyBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView replyCountTextView, @NonNull ImageView replyImageView) {
    this.rootView = rootView;
    this.replyCountTextView = replyCountTextView;
    this.replyImageView = replyImageView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VfanViewBoardCommentReplyBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup, so the error reports the first view not found.
    missingId: {
      id = R.id.HL;
      TextView replyCountTextView = rootView.findViewById(R.id.HL);
      if (replyCountTextView == null) {
        break missingId;
      }

      id = R.id.IL;
      ImageView replyImageView = rootView.findViewById(R.id.IL);
      if (replyImageView == null) {
        break missingId;
      }

      // The root must be a RelativeLayout or the cast throws.
      return new VfanViewBoardCommentReplyBinding((RelativeLayout) rootView, replyCountTextView,
          replyImageView);
    }
    // Only reached after a break; id still holds the view that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static VfanViewBoardCommentReplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VfanViewBoardCommentReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned root is the one passed to bind().
    View root = inflater.inflate(R.layout.xd, parent, false);
    // Requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
