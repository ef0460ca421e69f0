package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.naver.vapp.R;

/**
 * View binding for the profile image layout; bind() either finds every view or throws.
 */
public final class ViewProfileImageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivFace;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivOutline;

  @NonNull
  public final ImageView ivProfileImage;

  @NonNull
  public final ConstraintLayout layoutIconContainer;

  @NonNull
  public final RelativeLayout layoutImage;

  private ViewProfileImageBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivFace,
      @NonNull ImageView ivIcon, @NonNull ImageView ivOutline,
      @NonNull ImageView ivProfileImage, @NonNull ConstraintLayout layoutIconContainer,
      @NonNull RelativeLayout layoutImage) {
    this.rootView = rootView;
    this.ivFace = ivFace;
    this.ivIcon = ivIcon;
    this.ivOutline = ivOutline;
    this.ivProfileImage = ivProfileImage;
    this.layoutIconContainer = layoutIconContainer;
    this.layoutImage = layoutImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProfileImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewProfileImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attach false so bind() runs on the layout's own root; adding to the
    // parent is done by hand afterwards. attachToParent true with a null parent throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.Nh, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewProfileImageBinding bind(@NonNull View rootView) {
    int id;
    // id holds the last id searched, so after a break it names the view that wasn't found.
    missingId: {
      id = R.id.et;
      ImageView ivFace = (ImageView) rootView.findViewById(id);
      if (ivFace == null) {
        break missingId;
      }

      id = R.id.ot;
      ImageView ivIcon = (ImageView) rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.Bt;
      ImageView ivOutline = (ImageView) rootView.findViewById(id);
      if (ivOutline == null) {
        break missingId;
      }

      id = R.id.Ht;
      ImageView ivProfileImage = (ImageView) rootView.findViewById(id);
      if (ivProfileImage == null) {
        break missingId;
      }

      id = R.id.Bv;
      ConstraintLayout layoutIconContainer = (ConstraintLayout) rootView.findViewById(id);
      if (layoutIconContainer == null) {
        break missingId;
      }

      id = R.id.Cv;
      RelativeLayout layoutImage = (RelativeLayout) rootView.findViewById(id);
      if (layoutImage == null) {
        break missingId;
      }

      // The cast needs the root to be a FrameLayout, otherwise it throws ClassCastException.
      return new ViewProfileImageBinding((FrameLayout) rootView, ivFace, ivIcon, ivOutline,
          ivProfileImage, layoutIconContainer, layoutImage);
    }
    // Turns the id into its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
