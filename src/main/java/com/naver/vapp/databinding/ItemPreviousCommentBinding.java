package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.naver.vapp.R;

public final class ItemPreviousCommentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView previous;

  @NonNull
  public final TextView tvShowFirst;

  private ItemPreviousCommentBinding(@NonNull ConstraintLayout rootView, @NonNull TextView previous,
      @NonNull TextView tvShowFirst) {
    this.rootView = rootView;
    this.previous = previous;
    this.tvShowFirst = tvShowFirst;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPreviousCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPreviousCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that the parent adds the view only when asked, and only once.
    View root = inflater.inflate(R.layout.f8, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null or this throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPreviousCommentBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its id first, so after a break id names the first missing view.
    missingId: {
      id = R.id.QJ;
      TextView previous = rootView.findViewById(R.id.QJ);
      if (previous == null) {
        break missingId;
      }

      id = R.id.d30;
      TextView tvShowFirst = rootView.findViewById(R.id.d30);
      if (tvShowFirst == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout.
      return new ItemPreviousCommentBinding((ConstraintLayout) rootView, previous, tvShowFirst);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Missing views are reported by resource name rather than as a raw int.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
