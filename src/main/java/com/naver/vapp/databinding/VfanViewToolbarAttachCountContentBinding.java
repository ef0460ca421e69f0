package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.naver.vapp.R;

/**
 * Binds toolbar content made of twelve required child views. If any one of them is absent from the
 * inflated layout, bind throws.
 */
public final class VfanViewToolbarAttachCountContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView galleryHeaderArr;

  @NonNull
  public final RelativeLayout leftActionContainer;

  @NonNull
  public final ImageView leftActionImageView;

  @NonNull
  public final TextView leftActionTextView;

  @NonNull
  public final RelativeLayout rightActionContainer;

  @NonNull
  public final TextView rightActionCountView;

  @NonNull
  public final ImageView rightActionImageView;

  @NonNull
  public final LinearLayout rightActionLinearLayout;

  @NonNull
  public final TextView rightActionTextView;

  @NonNull
  public final TextView subTitleTextView;

  @NonNull
  public final ConstraintLayout titleContainer;

  @NonNull
  public final TextView titleTextView;

  /**
   * The constructor's parameter is named ivGalleryHeaderArr, but the field is galleryHeaderArr,
   * and the value is stored unchanged.
   */
  private VfanViewToolbarAttachCountContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivGalleryHeaderArr, @NonNull RelativeLayout leftActionContainer,
      @NonNull ImageView leftActionImageView, @NonNull TextView leftActionTextView,
      @NonNull RelativeLayout rightActionContainer, @NonNull TextView rightActionCountView,
      @NonNull ImageView rightActionImageView, @NonNull LinearLayout rightActionLinearLayout,
      @NonNull TextView rightActionTextView, @NonNull TextView subTitleTextView,
      @NonNull ConstraintLayout titleContainer, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.galleryHeaderArr = ivGalleryHeaderArr;
    this.leftActionContainer = leftActionContainer;
    this.leftActionImageView = leftActionImageView;
    this.leftActionTextView = leftActionTextView;
    this.rightActionContainer = rightActionContainer;
    this.rightActionCountView = rightActionCountView;
    this.rightActionImageView = rightActionImageView;
    this.rightActionLinearLayout = rightActionLinearLayout;
    this.rightActionTextView = rightActionTextView;
    this.subTitleTextView = subTitleTextView;
    this.titleContainer = titleContainer;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VfanViewToolbarAttachCountContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VfanViewToolbarAttachCountContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent, and the root is added to it only when attachToParent is
    // true, in which case parent must be non-null.
    View root = inflater.inflate(R.layout.Nd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VfanViewToolbarAttachCountContentBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Lookups run in field order, and id is set before each one. When several views are missing,
    // only the earliest in this order is reported. Reordering the lookups changes which ID a
    // broken layout reports.
    missingId: {
      id = R.id.lt;
      ImageView galleryHeaderArr = rootView.findViewById(R.id.lt);
      if (galleryHeaderArr == null) {
        break missingId;
      }

      id = R.id.lw;
      RelativeLayout leftActionContainer = rootView.findViewById(R.id.lw);
      if (leftActionContainer == null) {
        break missingId;
      }

      id = R.id.mw;
      ImageView leftActionImageView = rootView.findViewById(R.id.mw);
      if (leftActionImageView == null) {
        break missingId;
      }

      id = R.id.nw;
      TextView leftActionTextView = rootView.findViewById(R.id.nw);
      if (leftActionTextView == null) {
        break missingId;
      }

      id = R.id.nM;
      RelativeLayout rightActionContainer = rootView.findViewById(R.id.nM);
      if (rightActionContainer == null) {
        break missingId;
      }

      id = R.id.oM;
      TextView rightActionCountView = rootView.findViewById(R.id.oM);
      if (rightActionCountView == null) {
        break missingId;
      }

      id = R.id.pM;
      ImageView rightActionImageView = rootView.findViewById(R.id.pM);
      if (rightActionImageView == null) {
        break missingId;
      }

      // rightActionLinearLayout must be a LinearLayout. If the inflated view has the same ID but
      // another type, the assignment throws ClassCastException instead of the missing-view error.
      id = R.id.qM;
      LinearLayout rightActionLinearLayout = rootView.findViewById(R.id.qM);
      if (rightActionLinearLayout == null) {
        break missingId;
      }

      id = R.id.rM;
      TextView rightActionTextView = rootView.findViewById(R.id.rM);
      if (rightActionTextView == null) {
        break missingId;
      }

      id = R.id.GS;
      TextView subTitleTextView = rootView.findViewById(R.id.GS);
      if (subTitleTextView == null) {
        break missingId;
      }

      // titleContainer is looked up as a child of the root, and it is a different object from the
      // ConstraintLayout root.
      id = R.id.oY;
      ConstraintLayout titleContainer = rootView.findViewById(R.id.oY);
      if (titleContainer == null) {
        break missingId;
      }

      id = R.id.zY;
      TextView titleTextView = rootView.findViewById(R.id.zY);
      if (titleTextView == null) {
        break missingId;
      }

      // Arguments must keep the constructor's parameter order. Several of them share a type, so a
      // swap would still compile but would store views in the wrong fields. The root cast throws
      // if the root is not a ConstraintLayout.
      return new VfanViewToolbarAttachCountContentBinding((ConstraintLayout) rootView, galleryHeaderArr, leftActionContainer, leftActionImageView, leftActionTextView, rightActionContainer, rightActionCountView, rightActionImageView, rightActionLinearLayout, rightActionTextView, subTitleTextView, titleContainer, titleTextView);
    }
    // Reached only by a break. id names the first required view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
