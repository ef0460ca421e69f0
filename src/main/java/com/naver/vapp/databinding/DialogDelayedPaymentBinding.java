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
 * View binding for a LinearLayout-rooted dialog holding an agreement text and a message text.
 */
public final class DialogDelayedPaymentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView agreement;

  @NonNull
  public final TextView message;

  private DialogDelayedPaymentBinding(@NonNull LinearLayout rootView, @NonNull TextView agreement,
      @NonNull TextView message) {
    this.rootView = rootView;
    this.agreement = agreement;
    this.message = message;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDelayedPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDelayedPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false and then added by hand when asked, so the returned root is always
    // the inflated view and never the parent.
    View root = inflater.inflate(R.layout.Q0, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDelayedPaymentBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.Y2;
      TextView agreement = rootView.findViewById(R.id.Y2);
      if (agreement == null) {
        break missingId;
      }

      id = R.id.hz;
      TextView message = rootView.findViewById(R.id.hz);
      if (message == null) {
        break missingId;
      }

      // The cast fails if the root of the layout is not a LinearLayout.
      return new DialogDelayedPaymentBinding((LinearLayout) rootView, agreement, message);
    }
    // Only reached through break: id still holds the ID of the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
