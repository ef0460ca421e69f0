package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.naver.vapp.R;

/**
 * View binding for the bottom sheet layout; the root LinearLayout doubles as bottomSheet.
 */
public final class VideoEndBottomSheetLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottomSheet;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  @NonNull
  public final ConstraintLayout layoutHandleContainer;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final View viewHandle;

  @NonNull
  public final View viewOutside;

  private VideoEndBottomSheetLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomSheet, @NonNull FragmentContainerView fragmentContainer,
      @NonNull ConstraintLayout layoutHandleContainer, @NonNull RecyclerView recyclerView,
      @NonNull View viewHandle, @NonNull View viewOutside) {
    this.rootView = rootView;
    this.bottomSheet = bottomSheet;
    this.fragmentContainer = fragmentContainer;
    this.layoutHandleContainer = layoutHandleContainer;
    this.recyclerView = recyclerView;
    this.viewHandle = viewHandle;
    this.viewOutside = viewOutside;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoEndBottomSheetLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoEndBottomSheetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the parent's layout params apply, then added by hand;
    // attachToParent true with a null parent throws.
    View root = inflater.inflate(R.layout.Qd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoEndBottomSheetLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its id before searching so the exception after the block can name the
    // first missing view.
    missingId: {
      // The root itself is the bottom sheet, so no lookup is needed and it cannot be missing.
      LinearLayout bottomSheet = (LinearLayout) rootView;

      id = R.id.Wm;
      FragmentContainerView fragmentContainer = rootView.findViewById(id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.yv;
      ConstraintLayout layoutHandleContainer = rootView.findViewById(id);
      if (layoutHandleContainer == null) {
        break missingId;
      }

      id = R.id.pL;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.G50;
      View viewHandle = rootView.findViewById(id);
      if (viewHandle == null) {
        break missingId;
      }

      id = R.id.N50;
      View viewOutside = rootView.findViewById(id);
      if (viewOutside == null) {
        break missingId;
      }

      return new VideoEndBottomSheetLayoutBinding((LinearLayout) rootView, bottomSheet,
          fragmentContainer, layoutHandleContainer, recyclerView, viewHandle, viewOutside);
    }
    // Reached only by a break, meaning a required child view was not found under the root.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
