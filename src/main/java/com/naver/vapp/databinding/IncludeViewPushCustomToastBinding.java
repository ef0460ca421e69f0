package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.naver.vapp.R;

/**
 * View binding for R.layout.s5 with no data binding; every view is required and looked up by id.
 */
public final class IncludeViewPushCustomToastBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView message;

  @NonNull
  public final ImageView thumb;

  @NonNull
  public final Barrier thumbGuide;

  @NonNull
  public final View thumbOutline;

  @NonNull
  public final TextView title;

  private IncludeViewPushCustomToastBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView message, @NonNull ImageView thumb, @NonNull Barrier thumbGuide,
      @NonNull View thumbOutline, @NonNull TextView title) {
    this.rootView = rootView;
    this.message = message;
    this.thumb = thumb;
    this.thumbGuide = thumbGuide;
    this.thumbOutline = thumbOutline;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeViewPushCustomToastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeViewPushCustomToastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated unattached, then added by hand, so that bind sees the layout's
    // own root.
    View root = inflater.inflate(R.layout.s5, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeViewPushCustomToastBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Leaving this block means a view was not found, and id still holds the id of that view.
    missingId: {
      id = R.id.hz;
      TextView message = (TextView) rootView.findViewById(id);
      if (message == null) {
        break missingId;
      }

      id = R.id.tX;
      ImageView thumb = (ImageView) rootView.findViewById(id);
      if (thumb == null) {
        break missingId;
      }

      id = R.id.uX;
      Barrier thumbGuide = (Barrier) rootView.findViewById(id);
      if (thumbGuide == null) {
        break missingId;
      }

      id = R.id.yX;
      View thumbOutline = rootView.findViewById(id);
      if (thumbOutline == null) {
        break missingId;
      }

      id = R.id.ZX;
      TextView title = (TextView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, otherwise this cast fails.
      return new IncludeViewPushCustomToastBinding((ConstraintLayout) rootView, message, thumb,
          thumbGuide, thumbOutline, title);
    }
    // The resource name puts the missing view in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
