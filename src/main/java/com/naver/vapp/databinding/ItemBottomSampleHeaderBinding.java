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
 * Plain view binding for the sample header; it has no variables and no rebind scheduling.
 */
public final class ItemBottomSampleHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View topMarginView;

  @NonNull
  public final TextView tvTitle;

  private ItemBottomSampleHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull View topMarginView, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.topMarginView = topMarginView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBottomSampleHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBottomSampleHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attach false; attaching is done by hand below so that bind always
    // receives the row root.
    View root = inflater.inflate(R.layout.a6, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null or this throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBottomSampleHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before it checks the view, so the error message names the first view
    // that is missing.
    missingId: {
      id = R.id.WY;
      View topMarginView = rootView.findViewById(id);
      if (topMarginView == null) {
        break missingId;
      }

      id = R.id.U30;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root throws
      // ClassCastException.
      return new ItemBottomSampleHeaderBinding((LinearLayout) rootView, topMarginView, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
