package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.naver.vapp.R;

/**
 * View binding whose root must be a LinearLayout; bind casts to it and throws ClassCastException
 * for other roots.
 */
public final class DialogPersonalTermsAgreementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView agreementView;

  @NonNull
  public final TextView messageView;

  private DialogPersonalTermsAgreementBinding(@NonNull LinearLayout rootView,
      @NonNull TextView agreementView, @NonNull TextView messageView) {
    this.rootView = rootView;
    this.agreementView = agreementView;
    this.messageView = messageView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPersonalTermsAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPersonalTermsAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the new root is returned, then attaches it manually; attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.b1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPersonalTermsAgreementBinding bind(@NonNull View rootView) {
    int id;
    // The id is set before each lookup, so leaving the block reports the first view that was not
    // found.
    missingId: {
      id = R.id.Y2;
      TextView agreementView = rootView.findViewById(R.id.Y2);
      if (agreementView == null) {
        break missingId;
      }

      id = R.id.hz;
      TextView messageView = rootView.findViewById(R.id.hz);
      if (messageView == null) {
        break missingId;
      }

      return new DialogPersonalTermsAgreementBinding((LinearLayout) rootView, agreementView,
          messageView);
    }
    // Only the first missing view in lookup order is named, even if both views are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
