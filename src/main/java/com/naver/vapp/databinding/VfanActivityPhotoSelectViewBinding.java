/*
 * Holds direct references to the eleven child views of the photo selection layout plus its
 * RelativeLayout root, each found once by id. The static inflate methods build the view tree and
 * hand it to bind. bind looks up every child and throws if any is absent, so a built instance has
 * all fields set. There are no observers or update logic; callers read the fields and set up the
 * views themselves.
 */
package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.naver.vapp.R;

/**
 * The binding class for the {@code vfan_activity_photo_select_view.xml} layout file.
 */
public final class VfanActivityPhotoSelectViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final ConstraintLayout bottomBg;

  @NonNull
  public final Button btnCheck;

  @NonNull
  public final ImageView icoCut;

  @NonNull
  public final ImageView icoRotation;

  @NonNull
  public final TextView imgCount;

  @NonNull
  public final TextView imgCountDiv;

  @NonNull
  public final TextView imgCountTotal;

  @NonNull
  public final ViewPager photoViewPager;

  @NonNull
  public final TextView rightActionTextView;

  @NonNull
  public final ConstraintLayout titleBg;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null.
   */
  private VfanActivityPhotoSelectViewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView backBtn, @NonNull ConstraintLayout bottomBg, @NonNull Button btnCheck,
      @NonNull ImageView icoCut, @NonNull ImageView icoRotation, @NonNull TextView imgCount,
      @NonNull TextView imgCountDiv, @NonNull TextView imgCountTotal,
      @NonNull ViewPager photoViewPager, @NonNull TextView rightActionTextView,
      @NonNull ConstraintLayout titleBg) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.bottomBg = bottomBg;
    this.btnCheck = btnCheck;
    this.icoCut = icoCut;
    this.icoRotation = icoRotation;
    this.imgCount = imgCount;
    this.imgCountDiv = imgCountDiv;
    this.imgCountTotal = imgCountTotal;
    this.photoViewPager = photoViewPager;
    this.rightActionTextView = rightActionTextView;
    this.titleBg = titleBg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VfanActivityPhotoSelectViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VfanActivityPhotoSelectViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but with attachToRoot false lets the inflater build layout params
    // for that parent; the view is then added by hand. A true attachToParent with a null parent
    // throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.qd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VfanActivityPhotoSelectViewBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress, so the error after the block names the first view that was
    // not found.
    int id;
    // Each failed lookup breaks out of this labeled block; reaching the return means every view
    // was found.
    missingId: {
      id = R.id.s4;
      ImageView backBtn = rootView.findViewById(R.id.s4);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.j6;
      ConstraintLayout bottomBg = rootView.findViewById(R.id.j6);
      if (bottomBg == null) {
        break missingId;
      }

      id = R.id.O6;
      Button btnCheck = rootView.findViewById(R.id.O6);
      if (btnCheck == null) {
        break missingId;
      }

      id = R.id.Ep;
      ImageView icoCut = rootView.findViewById(R.id.Ep);
      if (icoCut == null) {
        break missingId;
      }

      id = R.id.Hp;
      ImageView icoRotation = rootView.findViewById(R.id.Hp);
      if (icoRotation == null) {
        break missingId;
      }

      id = R.id.Zq;
      TextView imgCount = rootView.findViewById(R.id.Zq);
      if (imgCount == null) {
        break missingId;
      }

      id = R.id.ar;
      TextView imgCountDiv = rootView.findViewById(R.id.ar);
      if (imgCountDiv == null) {
        break missingId;
      }

      id = R.id.br;
      TextView imgCountTotal = rootView.findViewById(R.id.br);
      if (imgCountTotal == null) {
        break missingId;
      }

      id = R.id.GG;
      ViewPager photoViewPager = rootView.findViewById(R.id.GG);
      if (photoViewPager == null) {
        break missingId;
      }

      id = R.id.rM;
      TextView rightActionTextView = rootView.findViewById(R.id.rM);
      if (rightActionTextView == null) {
        break missingId;
      }

      id = R.id.nY;
      ConstraintLayout titleBg = rootView.findViewById(R.id.nY);
      if (titleBg == null) {
        break missingId;
      }

      // rootView must be a RelativeLayout, or this cast throws ClassCastException.
      return new VfanActivityPhotoSelectViewBinding((RelativeLayout) rootView, backBtn, bottomBg,
          btnCheck, icoCut, icoRotation, imgCount, imgCountDiv, imgCountTotal, photoViewPager,
          rightActionTextView, titleBg);
    }
    // Reached only through a break. getResourceName turns the numeric id into the resource's name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
