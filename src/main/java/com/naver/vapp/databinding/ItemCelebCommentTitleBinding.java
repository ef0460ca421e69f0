package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.naver.vapp.R;

/**
 * Binds layout k6, whose RelativeLayout root holds a divider and a title text.
 */
public final class ItemCelebCommentTitleBinding implements ViewBinding {
  /**
   * The root view, which is the root of a single item view.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A separator view.
   */
  @NonNull
  public final View divider;

  /**
   * A view which shows the title text.
   */
  @NonNull
  public final TextView titleText;

  private ItemCelebCommentTitleBinding(@NonNull RelativeLayout rootView, @NonNull View split,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.divider = split;
    this.titleText = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCelebCommentTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCelebCommentTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.k6, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCelebCommentTitleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in order and stop at the first missing view, so the error names only that one.
      id = R.id.NQ;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.U30;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // The cast requires the root of the bound view to be a RelativeLayout.
      return new ItemCelebCommentTitleBinding((RelativeLayout) rootView, divider, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
