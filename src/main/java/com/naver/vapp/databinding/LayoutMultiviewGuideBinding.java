package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.naver.vapp.R;

/**
 * View binding for the guide card; its root must be a MaterialCardView or the cast in bind fails.
 */
public final class LayoutMultiviewGuideBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView textGuide;

  private LayoutMultiviewGuideBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView textGuide) {
    this.rootView = rootView;
    this.textGuide = textGuide;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMultiviewGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMultiviewGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attached during inflation; added afterwards only if attachToParent, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.J9, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMultiviewGuideBinding bind(@NonNull View rootView) {
    // Keeps the id of the missing view for the error message.
    int id;
    // The label is the only required child; if it is absent, bind throws naming its id.
    missingId: {
      id = R.id.yW;
      TextView textGuide = rootView.findViewById(R.id.yW);
      if (textGuide == null) {
        break missingId;
      }

      return new LayoutMultiviewGuideBinding((MaterialCardView) rootView, textGuide);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
