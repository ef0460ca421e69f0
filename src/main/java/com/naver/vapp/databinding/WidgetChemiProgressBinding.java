package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.naver.vapp.R;
import com.naver.vapp.base.widget.ProfileImageView;
import com.naver.vapp.ui.channeltab.my.chemi.progress.ChemiBarView;

import java.util.Objects;

/**
 * View binding for the chemi progress widget; all six child views are required.
 */
public final class WidgetChemiProgressBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ChemiBarView barView;

  @NonNull
  public final TextView level1TextView;

  @NonNull
  public final TextView level7TextView;

  @NonNull
  public final FrameLayout pinLayout;

  @NonNull
  public final ProfileImageView profileImageView;

  @NonNull
  public final FrameLayout progressLayout;

  private WidgetChemiProgressBinding(@NonNull View rootView, @NonNull ChemiBarView barView,
      @NonNull TextView level1TextView, @NonNull TextView level7TextView,
      @NonNull FrameLayout pinLayout, @NonNull ProfileImageView profileImageView,
      @NonNull FrameLayout progressLayout) {
    this.rootView = rootView;
    this.barView = barView;
    this.level1TextView = level1TextView;
    this.level7TextView = level7TextView;
    this.pinLayout = pinLayout;
    this.profileImageView = profileImageView;
    this.progressLayout = progressLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetChemiProgressBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // The parent becomes the root, so all lookups search the parent's whole subtree, including
    // views it held before inflation.
    inflater.inflate(R.layout.yj, parent);
    return bind(parent);
  }

  @NonNull
  public static WidgetChemiProgressBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Views are checked in field order and the first one missing stops the bind.
      id = R.id.U4;
      ChemiBarView barView = (ChemiBarView) rootView.findViewById(id);
      if (barView == null) {
        break missingId;
      }

      id = R.id.tw;
      TextView level1TextView = (TextView) rootView.findViewById(id);
      if (level1TextView == null) {
        break missingId;
      }

      id = R.id.uw;
      TextView level7TextView = (TextView) rootView.findViewById(id);
      if (level7TextView == null) {
        break missingId;
      }

      id = R.id.MG;
      FrameLayout pinLayout = (FrameLayout) rootView.findViewById(id);
      if (pinLayout == null) {
        break missingId;
      }

      id = R.id.tK;
      // The cast fails with a ClassCastException, not the missing-view error, if a view with this
      // id has another type.
      ProfileImageView profileImageView = (ProfileImageView) rootView.findViewById(id);
      if (profileImageView == null) {
        break missingId;
      }

      id = R.id.DK;
      FrameLayout progressLayout = (FrameLayout) rootView.findViewById(id);
      if (progressLayout == null) {
        break missingId;
      }

      return new WidgetChemiProgressBinding(rootView, barView, level1TextView, level7TextView,
          pinLayout, profileImageView, progressLayout);
    }
    // The resource name of the last tried id goes into the message, so it shows which view was
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
