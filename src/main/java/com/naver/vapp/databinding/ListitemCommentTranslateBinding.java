package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.naver.vapp.R;
import com.naver.vapp.ui.channeltab.channelhome.chat.etc.CommentTranslateIndicatorView;

import java.util.Objects;

/**
 * Plain view binding whose root itself is the translate indicator view; it has no child fields.
 */
public final class ListitemCommentTranslateBinding implements ViewBinding {
  @NonNull
  private final CommentTranslateIndicatorView rootView;

  private ListitemCommentTranslateBinding(@NonNull CommentTranslateIndicatorView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CommentTranslateIndicatorView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemCommentTranslateBinding bind(@NonNull View rootView) {
    Objects.requireNonNull(rootView, "rootView");
    // The cast throws if the layout root is not a CommentTranslateIndicatorView.
    return new ListitemCommentTranslateBinding((CommentTranslateIndicatorView) rootView);
  }

  @NonNull
  public static ListitemCommentTranslateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemCommentTranslateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached first, so the parent's params still apply but adding the view stays
    // under the caller's flag.
    View root = inflater.inflate(R.layout.E9, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this throws.
      parent.addView(root);
    }
    return bind(root);
  }
}
