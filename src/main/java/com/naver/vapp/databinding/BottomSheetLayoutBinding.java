package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.naver.vapp.R;

/**
 * Same structure as the detectable variant, but it is inflated from R.layout.V.
 */
public final class BottomSheetLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottomSheet;

  @NonNull
  public final ConstraintLayout layoutHandleContainer;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final View viewHandle;

  @NonNull
  public final View viewOutside;

  private BottomSheetLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomSheet, @NonNull ConstraintLayout layoutHandleContainer,
      @NonNull RecyclerView recyclerView, @NonNull View viewHandle, @NonNull View viewOutside) {
    this.rootView = rootView;
    this.bottomSheet = bottomSheet;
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
  public static BottomSheetLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.V, parent, false);
    // attachToParent only works with a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Fails with ClassCastException if the root is not a LinearLayout.
      LinearLayout bottomSheet = (LinearLayout) rootView;
      id = R.id.yv;
      ConstraintLayout layoutHandleContainer = rootView.findViewById(R.id.yv);
      if (layoutHandleContainer == null) {
        break missingId;
      }
      id = R.id.pL;
      RecyclerView recyclerView = rootView.findViewById(R.id.pL);
      if (recyclerView == null) {
        break missingId;
      }
      id = R.id.G50;
      View viewHandle = rootView.findViewById(R.id.G50);
      if (viewHandle == null) {
        break missingId;
      }
      id = R.id.N50;
      View viewOutside = rootView.findViewById(R.id.N50);
      if (viewOutside == null) {
        break missingId;
      }
      return new BottomSheetLayoutBinding((LinearLayout) rootView, bottomSheet, layoutHandleContainer,
          recyclerView, viewHandle, viewOutside);
    }
    // Reports the last id tried, which is the first one missing in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
