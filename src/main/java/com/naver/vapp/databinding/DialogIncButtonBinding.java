package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.naver.vapp.R;
import com.naver.vapp.base.widget.AutoResizeTextViewForDialogButton;

/**
 * View binding for a two-button dialog row using the auto-resizing dialog button views.
 */
public final class DialogIncButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AutoResizeTextViewForDialogButton negativeButton;

  @NonNull
  public final AutoResizeTextViewForDialogButton positiveButton;

  private DialogIncButtonBinding(@NonNull LinearLayout rootView,
      @NonNull AutoResizeTextViewForDialogButton negativeButton,
      @NonNull AutoResizeTextViewForDialogButton positiveButton) {
    this.rootView = rootView;
    this.negativeButton = negativeButton;
    this.positiveButton = positiveButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogIncButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogIncButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the root view is what gets returned; it is added to the parent only
    // on request.
    View root = inflater.inflate(R.layout.T0, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogIncButtonBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // Negative button first: if both are missing, only its ID is reported.
      id = R.id.v7;
      AutoResizeTextViewForDialogButton negativeButton = rootView.findViewById(R.id.v7);
      if (negativeButton == null) {
        break missingId;
      }

      id = R.id.z7;
      AutoResizeTextViewForDialogButton positiveButton = rootView.findViewById(R.id.z7);
      if (positiveButton == null) {
        break missingId;
      }

      // The root must be a LinearLayout.
      return new DialogIncButtonBinding((LinearLayout) rootView, negativeButton, positiveButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
