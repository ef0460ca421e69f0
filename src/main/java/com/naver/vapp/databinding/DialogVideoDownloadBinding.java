package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.naver.vapp.R;

/**
 * Holds the views of one inflated layout; every field is non-null once bind returns.
 */
public final class DialogVideoDownloadBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ListView videoList;

  @NonNull
  public final ProgressBar progressBar;

  private DialogVideoDownloadBinding(@NonNull FrameLayout rootView, @NonNull ListView videoList,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.videoList = videoList;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVideoDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVideoDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind always receives the layout root, not the parent.
    View root = inflater.inflate(R.layout.f1, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null or this throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVideoDownloadBinding bind(@NonNull View rootView) {
    // On a missing view, id holds its resource id for the error message.
    int id;
    // The views are looked up in field order; the first one missing ends the block and skips the
    // constructor.
    missingId: {
      id = R.id.ex;
      ListView videoList = rootView.findViewById(R.id.ex);
      if (videoList == null) {
        break missingId;
      }

      id = R.id.xK;
      ProgressBar progressBar = rootView.findViewById(R.id.xK);
      if (progressBar == null) {
        break missingId;
      }

      // The cast throws if the root of the passed view is not a FrameLayout.
      return new DialogVideoDownloadBinding((FrameLayout) rootView, videoList, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
