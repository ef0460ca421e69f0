package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.naver.vapp.R;

/**
 * View binding for the board list filter header with fan and star filter groups, icons, list and
 * fan label.
 */
public final class ItemBoardListFilterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Group groupFanFilter;

  @NonNull
  public final Group groupStarFilter;

  @NonNull
  public final ImageView imgFanFilter;

  @NonNull
  public final ImageView imgStarFilter;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView tvFanFilter;

  private ItemBoardListFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group groupFanFilter, @NonNull Group groupStarFilter,
      @NonNull ImageView imgFanFilter, @NonNull ImageView imgStarFilter,
      @NonNull RecyclerView list, @NonNull TextView tvFanFilter) {
    this.rootView = rootView;
    this.groupFanFilter = groupFanFilter;
    this.groupStarFilter = groupStarFilter;
    this.imgFanFilter = imgFanFilter;
    this.imgStarFilter = imgStarFilter;
    this.list = list;
    this.tvFanFilter = tvFanFilter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBoardListFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBoardListFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.H5, parent, false);
    // Attaching is done here rather than by inflate so bind always receives the layout root;
    // parent must be non-null when attaching.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBoardListFilterBinding bind(@NonNull View rootView) {
    int id;
    // Views are looked up in order; the first missing one stops the search and its resource name
    // goes into the exception, so later ids are not checked.
    missingId: {
      id = R.id.zo;
      Group groupFanFilter = rootView.findViewById(id);
      if (groupFanFilter == null) {
        break missingId;
      }

      id = R.id.Lo;
      Group groupStarFilter = rootView.findViewById(id);
      if (groupStarFilter == null) {
        break missingId;
      }

      id = R.id.er;
      ImageView imgFanFilter = rootView.findViewById(id);
      if (imgFanFilter == null) {
        break missingId;
      }

      id = R.id.tr;
      ImageView imgStarFilter = rootView.findViewById(id);
      if (imgStarFilter == null) {
        break missingId;
      }

      id = R.id.ex;
      RecyclerView list = rootView.findViewById(id);
      if (list == null) {
        break missingId;
      }

      id = R.id.r10;
      TextView tvFanFilter = rootView.findViewById(id);
      if (tvFanFilter == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so the layout root must be that type.
      return new ItemBoardListFilterBinding((ConstraintLayout) rootView, groupFanFilter,
          groupStarFilter, imgFanFilter, imgStarFilter, list, tvFanFilter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
