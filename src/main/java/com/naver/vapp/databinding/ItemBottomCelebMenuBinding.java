package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.naver.vapp.R;
import com.naver.vapp.base.widget.AlphaPressedConstraintLayout;

/**
 * View binding for the celeb bottom menu; every listed child must exist in the layout.
 */
public final class ItemBottomCelebMenuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AlphaPressedConstraintLayout liveButton;

  @NonNull
  public final AlphaPressedConstraintLayout scheduleButton;

  @NonNull
  public final AlphaPressedConstraintLayout writePostButton;

  @NonNull
  public final FrameLayout frameLayoutOne;

  @NonNull
  public final FrameLayout frameLayoutTwo;

  @NonNull
  public final FrameLayout frameLayoutThree;

  @NonNull
  public final TextView textView;

  private ItemBottomCelebMenuBinding(@NonNull ConstraintLayout rootView,
      @NonNull AlphaPressedConstraintLayout liveButton,
      @NonNull AlphaPressedConstraintLayout scheduleButton,
      @NonNull AlphaPressedConstraintLayout writePostButton, @NonNull FrameLayout frameLayoutOne,
      @NonNull FrameLayout frameLayoutTwo, @NonNull FrameLayout frameLayoutThree,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.liveButton = liveButton;
    this.scheduleButton = scheduleButton;
    this.writePostButton = writePostButton;
    this.frameLayoutOne = frameLayoutOne;
    this.frameLayoutTwo = frameLayoutTwo;
    this.frameLayoutThree = frameLayoutThree;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBottomCelebMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBottomCelebMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the parent's layout params apply but adding stays under
    // attachToParent.
    View root = inflater.inflate(R.layout.U5, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null or this throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBottomCelebMenuBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its id first, so a failure below can name the missing view.
    missingId: {
      id = R.id.s7;
      AlphaPressedConstraintLayout liveButton = rootView.findViewById(R.id.s7);
      if (liveButton == null) {
        break missingId;
      }

      id = R.id.I7;
      AlphaPressedConstraintLayout scheduleButton = rootView.findViewById(R.id.I7);
      if (scheduleButton == null) {
        break missingId;
      }

      id = R.id.m8;
      AlphaPressedConstraintLayout writePostButton = rootView.findViewById(R.id.m8);
      if (writePostButton == null) {
        break missingId;
      }

      id = R.id.bn;
      FrameLayout frameLayoutOne = rootView.findViewById(R.id.bn);
      if (frameLayoutOne == null) {
        break missingId;
      }

      id = R.id.cn;
      FrameLayout frameLayoutTwo = rootView.findViewById(R.id.cn);
      if (frameLayoutTwo == null) {
        break missingId;
      }

      id = R.id.dn;
      FrameLayout frameLayoutThree = rootView.findViewById(R.id.dn);
      if (frameLayoutThree == null) {
        break missingId;
      }

      id = R.id.cW;
      TextView textView = rootView.findViewById(R.id.cW);
      if (textView == null) {
        break missingId;
      }

      return new ItemBottomCelebMenuBinding((ConstraintLayout) rootView, liveButton,
          scheduleButton, writePostButton, frameLayoutOne, frameLayoutTwo, frameLayoutThree,
          textView);
    }
    // Only reached through a break, when one of the required views is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
