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
 * View binding without data binding. Each required child is looked up once when bind runs.
 */
public final class BottomSheetDetectableLayoutBinding implements ViewBinding {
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

  private BottomSheetDetectableLayoutBinding(@NonNull LinearLayout rootView,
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
  public static BottomSheetDetectableLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetDetectableLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so that the parent's layout params still apply; manual
    // attachment below keeps that behaviour.
    View root = inflater.inflate(R.layout.U, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must not be null, otherwise this throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetDetectableLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root itself is the bottom sheet container, so the root must be a LinearLayout or the
      // cast fails.
      LinearLayout bottomSheet = (LinearLayout) rootView;
      // id is updated before each lookup so the error names the first view that is missing.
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
      return new BottomSheetDetectableLayoutBinding((LinearLayout) rootView, bottomSheet,
          layoutHandleContainer, recyclerView, viewHandle, viewOutside);
    }
    // Throws when any required child is absent, naming its resource rather than returning a
    // partial binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
