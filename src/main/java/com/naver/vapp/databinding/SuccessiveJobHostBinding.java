package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.naver.vapp.R;

import java.util.Objects;

/**
 * View binding for a layout with no id-bearing children, so it exposes only its root.
 */
public final class SuccessiveJobHostBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private SuccessiveJobHostBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SuccessiveJobHostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SuccessiveJobHostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the parent supplies layout params without adding the
    // view; the add happens below only when requested.
    View root = inflater.inflate(R.layout.Kc, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SuccessiveJobHostBinding bind(@NonNull View rootView) {
    Objects.requireNonNull(rootView, "rootView");
    // The cast throws ClassCastException if the root of the bound view is not a ConstraintLayout.
    return new SuccessiveJobHostBinding((ConstraintLayout) rootView);
  }
}
