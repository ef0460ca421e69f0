package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.naver.vapp.R;

/**
 * Holds the views of one inflated layout; every field is non-null once bind returns.
 */
public final class DialogWriteHyperlinkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etUrl;

  @NonNull
  public final ImageView ivClearLinkText;

  @NonNull
  public final TextView tvTitleHyperlink;

  private DialogWriteHyperlinkBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etUrl, @NonNull ImageView ivClearLinkText,
      @NonNull TextView tvTitleHyperlink) {
    this.rootView = rootView;
    this.etUrl = etUrl;
    this.ivClearLinkText = ivClearLinkText;
    this.tvTitleHyperlink = tvTitleHyperlink;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWriteHyperlinkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWriteHyperlinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind always receives the layout root, not the parent.
    View root = inflater.inflate(R.layout.h1, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null or this throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWriteHyperlinkBinding bind(@NonNull View rootView) {
    // On a missing view, id holds its resource id for the error message.
    int id;
    // Lookups run in field order and the first null one stops the search.
    missingId: {
      id = R.id.yk;
      EditText etUrl = rootView.findViewById(R.id.yk);
      if (etUrl == null) {
        break missingId;
      }

      id = R.id.Ss;
      ImageView ivClearLinkText = rootView.findViewById(R.id.Ss);
      if (ivClearLinkText == null) {
        break missingId;
      }

      id = R.id.V30;
      TextView tvTitleHyperlink = rootView.findViewById(R.id.V30);
      if (tvTitleHyperlink == null) {
        break missingId;
      }

      // The cast throws if the root of the passed view is not a ConstraintLayout.
      return new DialogWriteHyperlinkBinding((ConstraintLayout) rootView, etUrl, ivClearLinkText,
          tvTitleHyperlink);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
