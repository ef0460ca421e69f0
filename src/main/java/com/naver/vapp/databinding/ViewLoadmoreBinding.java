package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.naver.vapp.R;

/**
 * View binding for a load-more row made of a progress bar and a retry button. The root is a plain
 * View because the layout is merged into its parent.
 */
public final class ViewLoadmoreBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView retryBtn;

  private ViewLoadmoreBinding(@NonNull View rootView, @NonNull ProgressBar progress,
      @NonNull TextView retryBtn) {
    this.rootView = rootView;
    this.progress = progress;
    this.retryBtn = retryBtn;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLoadmoreBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first records its id, so a failure reports the exact view that was missing.
    missingId: {
      id = R.id.xK;
      ProgressBar progress = rootView.findViewById(R.id.xK);
      if (progress == null) {
        break missingId;
      }

      id = R.id.cM;
      TextView retryBtn = rootView.findViewById(R.id.cM);
      if (retryBtn == null) {
        break missingId;
      }

      return new ViewLoadmoreBinding(rootView, progress, retryBtn);
    }
    // Resolves the id to its resource name so the exception names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ViewLoadmoreBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The layout is merged straight into parent, and binding then searches parent. That is why
    // parent is required and why it is rejected when null.
    inflater.inflate(R.layout.zg, parent);
    return bind(parent);
  }
}
