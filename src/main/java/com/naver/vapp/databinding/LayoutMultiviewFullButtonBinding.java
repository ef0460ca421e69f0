package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.naver.vapp.R;

/**
 * View binding for the layout with four corner images and a label; all five views are required.
 */
public final class LayoutMultiviewFullButtonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageBottomLeft;

  @NonNull
  public final ImageView imageBottomRight;

  @NonNull
  public final ImageView imageTopLeft;

  @NonNull
  public final ImageView imageTopRight;

  @NonNull
  public final TextView text;

  private LayoutMultiviewFullButtonBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageBottomLeft, @NonNull ImageView imageBottomRight,
      @NonNull ImageView imageTopLeft, @NonNull ImageView imageTopRight, @NonNull TextView text) {
    this.rootView = rootView;
    this.imageBottomLeft = imageBottomLeft;
    this.imageBottomRight = imageBottomRight;
    this.imageTopLeft = imageTopLeft;
    this.imageTopRight = imageTopRight;
    this.text = text;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMultiviewFullButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMultiviewFullButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false and added by hand only when asked; attachToParent with a
    // null parent throws.
    View root = inflater.inflate(R.layout.H9, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMultiviewFullButtonBinding bind(@NonNull View rootView) {
    // Keeps the id of the first missing view for the error message.
    int id;
    // Lookup stops at the first missing view and records its id for the error.
    missingId: {
      id = R.id.hq;
      ImageView imageBottomLeft = rootView.findViewById(R.id.hq);
      if (imageBottomLeft == null) {
        break missingId;
      }

      id = R.id.iq;
      ImageView imageBottomRight = rootView.findViewById(R.id.iq);
      if (imageBottomRight == null) {
        break missingId;
      }

      id = R.id.Lq;
      ImageView imageTopLeft = rootView.findViewById(R.id.Lq);
      if (imageTopLeft == null) {
        break missingId;
      }

      id = R.id.Mq;
      ImageView imageTopRight = rootView.findViewById(R.id.Mq);
      if (imageTopRight == null) {
        break missingId;
      }

      id = R.id.MV;
      TextView text = rootView.findViewById(R.id.MV);
      if (text == null) {
        break missingId;
      }

      return new LayoutMultiviewFullButtonBinding((ConstraintLayout) rootView, imageBottomLeft,
          imageBottomRight, imageTopLeft, imageTopRight, text);
    }
    // Resolves the numeric id to its resource name so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
