package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.naver.vapp.R;

/**
 * Binds a search field made of a cancel button and an edit text. Both are required.
 */
public final class VfanViewSearchEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final EditText editText;

  private VfanViewSearchEditBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cancelButton, @NonNull EditText editText) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.editText = editText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VfanViewSearchEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VfanViewSearchEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.Ld, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VfanViewSearchEditBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // When a lookup fails, id still holds the view that was tried, and the error message uses it.
    missingId: {
      id = R.id.Q8;
      TextView cancelButton = rootView.findViewById(R.id.Q8);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.dj;
      EditText editText = rootView.findViewById(R.id.dj);
      if (editText == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a LinearLayout.
      return new VfanViewSearchEditBinding((LinearLayout) rootView, cancelButton, editText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
