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

public final class ItemPreviousReplyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView previous;

  @NonNull
  public final TextView tvShowFirst;

  private ItemPreviousReplyBinding(@NonNull ConstraintLayout rootView, @NonNull TextView previous,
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
  public static ItemPreviousReplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPreviousReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; addView below attaches it only on request, and parent must not
    // be null then.
    View root = inflater.inflate(R.layout.g8, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPreviousReplyBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so that the error message names the view that was missing.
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

      // This throws ClassCastException if the root of g8 is not a ConstraintLayout.
      return new ItemPreviousReplyBinding((ConstraintLayout) rootView, previous, tvShowFirst);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the resource name of the first required view not found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
