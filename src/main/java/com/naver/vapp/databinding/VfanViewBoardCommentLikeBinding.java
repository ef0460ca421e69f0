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
 * Binding for layout R.layout.wd: a like count text and icon under a RelativeLayout root.
 */
public final class VfanViewBoardCommentLikeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView likeCountTextView;

  @NonNull
  public final ImageView likeImageView;

  private VfanViewBoardCommentLikeBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView likeCountTextView, @NonNull ImageView likeImageView) {
    this.rootView = rootView;
    this.likeCountTextView = likeCountTextView;
    this.likeImageView = likeImageView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VfanViewBoardCommentLikeBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup so a failure names the exact missing view.
    missingId: {
      id = R.id.Lw;
      TextView likeCountTextView = rootView.findViewById(R.id.Lw);
      if (likeCountTextView == null) {
        break missingId;
      }

      id = R.id.Mw;
      ImageView likeImageView = rootView.findViewById(R.id.Mw);
      if (likeImageView == null) {
        break missingId;
      }

      // The root must be a RelativeLayout or the cast throws.
      return new VfanViewBoardCommentLikeBinding((RelativeLayout) rootView, likeCountTextView,
          likeImageView);
    }
    // Converts the recorded id to its resource name for the NullPointerException text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static VfanViewBoardCommentLikeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VfanViewBoardCommentLikeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so bind() sees the layout root; attaching follows only on
    // request.
    View root = inflater.inflate(R.layout.wd, parent, false);
    // A null parent here with attachToParent true throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
