package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.naver.vapp.R;

/**
 * View binding with no data variables; bind checks that every required child exists.
 */
public final class LandscapeBottomSheetLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottomSheet;

  @NonNull
  public final ConstraintLayout layoutHandleContainer;

  @NonNull
  public final FrameLayout layoutHeaderContainer;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final View viewHandle;

  @NonNull
  public final View viewOutside;

  private LandscapeBottomSheetLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomSheet, @NonNull ConstraintLayout layoutHandleContainer,
      @NonNull FrameLayout layoutHeaderContainer, @NonNull RecyclerView recyclerView,
      @NonNull View viewHandle, @NonNull View viewOutside) {
    this.rootView = rootView;
    this.bottomSheet = bottomSheet;
    this.layoutHandleContainer = layoutHandleContainer;
    this.layoutHeaderContainer = layoutHeaderContainer;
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
  public static LandscapeBottomSheetLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LandscapeBottomSheetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot set to false and adds the view afterwards, so the returned root
    // is the inflated layout and not the parent. Passing attachToParent as true with a null parent
    // throws a NullPointerException.
    View root = inflater.inflate(R.layout.landscape_bottom_sheet_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LandscapeBottomSheetLayoutBinding bind(@NonNull View rootView) {
    // The root must itself be a LinearLayout, since it also serves as the bottomSheet field; any
    // other root type throws ClassCastException.
    LinearLayout bottomSheet = (LinearLayout) rootView;

    int id;
    missingId: {
      // id is set before each lookup so that, on failure, it names the view that was missing.
      id = R.id.layout_handle_container;
      ConstraintLayout layoutHandleContainer = rootView.findViewById(R.id.layout_handle_container);
      if (layoutHandleContainer == null) {
        break missingId;
      }

      id = R.id.layout_header_container;
      FrameLayout layoutHeaderContainer = rootView.findViewById(R.id.layout_header_container);
      if (layoutHeaderContainer == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(R.id.recycler_view);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.view_handle;
      View viewHandle = rootView.findViewById(R.id.view_handle);
      if (viewHandle == null) {
        break missingId;
      }

      id = R.id.view_outside;
      View viewOutside = rootView.findViewById(R.id.view_outside);
      if (viewOutside == null) {
        break missingId;
      }

      return new LandscapeBottomSheetLayoutBinding((LinearLayout) rootView, bottomSheet,
          layoutHandleContainer, layoutHeaderContainer, recyclerView, viewHandle, viewOutside);
    }
    // Reached only through a break; the message contains the resource name of the first view that
    // was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
