package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.naver.vapp.R;

/**
 * Plain view binding with no variables; bind fails fast if the one required child is missing.
 */
public final class ItemPostHideFromStarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView starHideImage;

  private ItemPostHideFromStarBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgStarHide) {
    this.rootView = rootView;
    this.starHideImage = imgStarHide;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPostHideFromStarBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with attachToParent false, so the parent is never dereferenced.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPostHideFromStarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false and adds manually, so a null parent with attachToParent
    // true throws on addView.
    View root = inflater.inflate(R.layout.Q7, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPostHideFromStarBinding bind(@NonNull View rootView) {
    ImageView starHideImage = (ImageView) rootView.findViewById(R.id.ur);

    if (starHideImage == null) {
      String missingId =
          rootView.getResources().getResourceName(R.id.ur);
      // Names the missing id in the message so a layout mismatch is easy to find.
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast assumes the layout root is a ConstraintLayout.
    return new ItemPostHideFromStarBinding((ConstraintLayout) rootView, starHideImage);
  }
}
