package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.naver.vapp.R;
import com.naver.vapp.ui.sticker.StickerPackManageView;

import in.srain.cube.views.GridViewWithHeaderAndFooter;

/**
 * Plain view binding without data binding; fields are fixed at bind time.
 */
public final class ViewStickerGridviewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final StickerPackManageView stickerPackManage;

  @NonNull
  public final ViewStickerGridviewNotAvailableBinding stickerNotAvailable;

  @NonNull
  public final GridViewWithHeaderAndFooter stickerPackGrid;

  private ViewStickerGridviewBinding(@NonNull FrameLayout rootView,
      @NonNull StickerPackManageView stickerPackManage,
      @NonNull ViewStickerGridviewNotAvailableBinding stickerNotAvailable,
      @NonNull GridViewWithHeaderAndFooter stickerPackGrid) {
    this.rootView = rootView;
    this.stickerPackManage = stickerPackManage;
    this.stickerNotAvailable = stickerNotAvailable;
    this.stickerPackGrid = stickerPackGrid;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewStickerGridviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewStickerGridviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attach false so bind sees the layout root, then added by hand when
    // requested.
    View root = inflater.inflate(R.layout.Ki, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewStickerGridviewBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its id first so the error names the first missing view.
    missingId: {
      id = R.id.ke;
      StickerPackManageView stickerPackManage = rootView.findViewById(id);
      if (stickerPackManage == null) {
        break missingId;
      }

      id = R.id.le;
      View stickerNotAvailable = rootView.findViewById(id);
      if (stickerNotAvailable == null) {
        break missingId;
      }
      // The included layout is bound eagerly, so its own missing views fail here too.
      ViewStickerGridviewNotAvailableBinding binding_stickerNotAvailable = ViewStickerGridviewNotAvailableBinding.bind(stickerNotAvailable);

      id = R.id.Xo;
      GridViewWithHeaderAndFooter stickerPackGrid = rootView.findViewById(id);
      if (stickerPackGrid == null) {
        break missingId;
      }

      // The root must be a FrameLayout or this cast throws.
      return new ViewStickerGridviewBinding((FrameLayout) rootView, stickerPackManage,
          binding_stickerNotAvailable, stickerPackGrid);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as a NullPointerException carrying the resource name of the missing id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
